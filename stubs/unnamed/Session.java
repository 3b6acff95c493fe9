/* Stands in for Phenotype's flag session of a configuration package: built over its context and name configuration, it holds no values. */
package unnamed;

public class Session {
    public static final NameConfig DEFAULT = new NameConfig(null, false, false, false, null);
    public static final SessionRegistry registry = new SessionRegistry();

    public Session(Context2 context, NameConfig config, String prefix) {
    }

    public boolean isComplete() {
        return true;
    }

    public void reset() {
    }
}
