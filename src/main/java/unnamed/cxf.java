package unnamed;

/** Constants of the logging policy. */
public final class cxf {
    /** The policy's default mode. */
    public static final int a = 0;

    private cxf() {
    }
}
