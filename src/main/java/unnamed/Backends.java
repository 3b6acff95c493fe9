package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The process-wide logging backend. The application sets {@link #factory} once at start; until
 * then (and when it holds no backend) log calls go straight to android.util.Log.
 */
public final class Backends {
    public static final AtomicReference<Object> factory = new AtomicReference<>();
    private static volatile LoggerBackend backend;

    private Backends() {
    }

    public static void initialize() {
        Object configured = factory.get();
        backend = configured instanceof LoggerBackend ? (LoggerBackend) configured : null;
    }

    static void log(int priority, String tag, String message, Throwable cause) {
        LoggerBackend current = backend;
        if (current != null) {
            current.log(priority, tag, message, cause);
        } else {
            LoggerBackend.ANDROID.log(priority, tag, message, cause);
        }
    }
}
