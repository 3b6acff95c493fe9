package unnamed;

/** Stands in for the metrics library's process-wide activity monitor: {@link #c} is the callbacks registered with the application. */
public final class bpu {
    private static final bpu INSTANCE = new bpu();
    public bpt c;

    private bpu() {
    }

    public static bpu e() {
        return INSTANCE;
    }
}
