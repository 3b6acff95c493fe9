/* Stands in for Play services' default options of the nearby sharing API (CLIENT). */
package unnamed;

public final class SharingApis {
    public static final SharingOptions CLIENT = new SharingOptions();

    private SharingApis() {}
}
