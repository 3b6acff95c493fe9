/* Stands in for Play services' Api.ApiOptions.NoOptions (DEFAULT). */
package unnamed;

public final class ClientDefaults {
    public static final ClientDefaults DEFAULT = new ClientDefaults();

    private ClientDefaults() {
    }
}
