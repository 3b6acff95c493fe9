/* Stands in for Clearcut's funnel logger: it accepts each event and drops it. */
package unnamed;

public final class FunnelLogger {
    private static final FunnelLogger INSTANCE = new FunnelLogger();

    public static FunnelLogger getInstance() {
        return INSTANCE;
    }

    public void logFunnelEvent(String name, int code) {
    }
}
