/* Stands in for the safe content-resolver library's request: the URI, its authority and the provider that serves it. */
package unnamed;

public class Api extends ProviderRequest {
    public final String authority;
    public final Object providerInfo;

    public Api(String authority, Object uri, Object providerInfo) {
        super(uri);
        this.authority = authority;
        this.providerInfo = providerInfo;
    }
}
