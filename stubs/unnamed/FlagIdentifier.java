/* Stands in for the safe content-resolver library's request under the name the first build's policies give it: the URI, its authority and the provider that serves it ({@link Api} is the same request). */
package unnamed;

public class FlagIdentifier extends ProviderRequest {
    public final String authority;
    public final Object providerInfo;

    public FlagIdentifier(String authority, Object uri, Object providerInfo) {
        super(uri);
        this.authority = authority;
        this.providerInfo = providerInfo;
    }
}
