/*
 * Keeps one shared TrueFeatureConfigSupplier instance, created when this class first loads.
 */
package unnamed;

public final class FeatureConfigSupplierHolder {
    public static final TrueFeatureConfigSupplier SUPPLIER = new TrueFeatureConfigSupplier();
}
