/* Stands in for Phenotype's per-configuration session holder that the session registry hands out. */
package unnamed;

public class SessionResolver {
    private final Session session;

    public SessionResolver(Session session) {
        this.session = session;
    }

    public Session getSession(Context2 context) {
        return session;
    }
}
