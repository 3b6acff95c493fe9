/* Stands in for Play services descriptors merged under one name: an API (its name, client builder and key), a
 * listener registration (its register and unregister calls, listener, features and method key), and the safe
 * content-resolver library's request that the first build's policies judge (the URI, its authority and the
 * provider that serves it; {@link Api} is the same request). */
package unnamed;

public class FlagIdentifier extends ProviderRequest {
    public final String name;
    public final ApiComponent clientBuilder;
    public final ApiComponent clientKey;
    public ProviderCall registerCall;
    public ProviderCall unregisterCall;
    public ShareClient listenerBinding;
    public ApiFeature[] features;
    public int methodKey;
    public final String authority;
    public final Object providerInfo;

    public FlagIdentifier(String name, ApiComponent clientBuilder, ApiComponent clientKey) {
        super(null);
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
        this.authority = null;
        this.providerInfo = null;
    }

    FlagIdentifier() {
        this(null, null, null);
    }

    public FlagIdentifier(String authority, Object uri, Object providerInfo) {
        super(uri);
        this.name = null;
        this.clientBuilder = null;
        this.clientKey = null;
        this.authority = authority;
        this.providerInfo = providerInfo;
    }
}
