/* Stands in for the safe content-resolver library's request: the URI, its authority and the provider that serves it. */
package unnamed;

public class Api extends FlagIdentifier {
    public Api(String authority, Object uri, Object providerInfo) {
        super(authority, uri, providerInfo);
    }
}
