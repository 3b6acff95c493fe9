/*
 * Holds one shared axi instance, built with argument 11 when the class loads.
 */
package unnamed;

public final class ConstantsHolder {

    public static final axi retryPolicy = new axi(11);
}
