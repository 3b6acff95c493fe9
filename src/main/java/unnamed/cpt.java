package unnamed;

/** The shared empty value the second family of messages reads when built. */
public final class cpt {
    public static final cpt a = new cpt();

    private cpt() {
    }
}
