package unnamed;

/** The proto extension registry; no extensions are used, {@link #a} is the empty one. */
public final class czh {
    public static final czh a = new czh();
}
