/* Stands in for Phenotype's registry of flag sessions, one per name configuration. */
package unnamed;

public class SessionRegistry {
    public SessionResolver resolverFor(Context2 context, NameConfig config) {
        return new SessionResolver(new Session(context, config, ""));
    }

    public static void refresh(Session session) {
    }
}
