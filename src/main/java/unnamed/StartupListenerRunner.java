/*
 * Runs two maps of startup listeners inside a "Startup Listeners" trace section and closes that
 * section on both normal and exceptional exit.
 */
package unnamed;

import java.util.Map;

public final class StartupListenerRunner implements Component {
    public final ListenerGate listenerGate;
    public final Map primaryListeners;
    public final Map secondaryListeners;

    public StartupListenerRunner(ListenerGate listenerGate, Map primaryListeners, Map secondaryListeners) {
        this.listenerGate = listenerGate;
        this.primaryListeners = primaryListeners;
        this.secondaryListeners = secondaryListeners;
    }

    @Override
    public final void run() {
        TraceSection traceSection = Checks.beginSection(1, "Startup Listeners", 1);
        try {
            boolean enabled = listenerGate.isEnabled();
            Map primary = primaryListeners;
            // With the gate off only the primary listeners run; with it on, both maps run and
            // which goes first is picked at random with even odds.
            if (!enabled) {
                ProcessUtil.runAll(primary);
            } else if (Math.random() < 0.5d) {
                Map secondary = secondaryListeners;
                ProcessUtil.runAll(primary);
                ProcessUtil.runAll(secondary);
            } else {
                Map secondary = secondaryListeners;
                ProcessUtil.runAll(secondary);
                ProcessUtil.runAll(primary);
            }
            traceSection.close();
        } catch (Throwable throwable) {
            try {
                traceSection.close();
            } catch (Throwable throwable2) {
                throwable.addSuppressed(throwable2);
            }
            throw throwable;
        }
    }
}
