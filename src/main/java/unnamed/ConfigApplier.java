/*
 * Session callback whose constructor mode picks the action: mode 0 hands the session to
 * SessionRegistry.refresh, and any other value calls session.reset().
 */
package unnamed;

public final class ConfigApplier implements ResolveCallback {

    private final int mode;

    public ConfigApplier(int i) {
        this.mode = i;
    }

    @Override
    public final void onSession(Session session) {
        if (this.mode != 0) {
            SessionRegistry registry = Session.registry;
            session.reset();
        } else {
            SessionRegistry.refresh(session);
        }
    }
}
