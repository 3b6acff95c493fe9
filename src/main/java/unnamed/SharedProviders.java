/*
 * Holds one provider, built once at class load from SharedValue.INSTANCE.
 */
package unnamed;

public final class SharedProviders {

    public static final ValueProvider sharedProvider = ConstantProviders.of(SharedValue.INSTANCE);
}
