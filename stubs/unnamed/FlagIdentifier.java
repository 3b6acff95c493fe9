/* Stands in for two Play services descriptors under one name: an API (its name, client builder and key) and a
 * listener registration (its register and unregister calls, listener, features and method key). */
package unnamed;

public final class FlagIdentifier {
    public final String name;
    public final ApiComponent clientBuilder;
    public final ApiComponent clientKey;
    public ProviderCall registerCall;
    public ProviderCall unregisterCall;
    public ShareClient listenerBinding;
    public ApiFeature[] features;
    public int methodKey;

    public FlagIdentifier(String name, ApiComponent clientBuilder, ApiComponent clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    FlagIdentifier() {
        this(null, null, null);
    }
}
