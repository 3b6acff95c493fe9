/*
 * The constructor decides the role. The one taking context and version leaves backends null, so
 * log goes straight to android.util.Log while apply maps configuration elements to backends. The
 * array constructor makes log pass each call to every held backend, in array order.
 */
package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.function.Function;
import java.util.logging.Level;

import kotlin.jvm.functions.Function1;

/**
 * Kind 0 turns each configured {@link LoggingConfig} into a backend that prints through
 * android.util.Log under the configuration's tag prefix, from its level up. Kind 2 is the composite
 * of those backends that log calls reach; with none configured it prints through android.util.Log.
 */
public final class BackendFactory implements LoggerBackend, Function<Object, LoggerBackend>, Function1<Object, LoggerBackend> {
    private final int kind;
    private final LoggerBackend[] backends;
    public final Context context;
    public final VersionInfo version;

    public BackendFactory(Context context, VersionInfo version, Level level, Executor callerExecutor, Executor executor, Set flags, boolean enabled, DeferredFactory deferred, int kind) {
        this.kind = kind;
        this.backends = null;
        this.context = context;
        this.version = version;
    }

    public BackendFactory(LoggerBackend[] backends, int kind) {
        this.kind = kind;
        this.backends = backends;
        this.context = null;
        this.version = null;
    }

    @Override
    public LoggerBackend apply(Object element) {
        // An element that is already a backend passes through unchanged; any element other than a
        // LoggingConfig uses LoggingDefaults.CONFIG.
        if (element instanceof LoggerBackend) {
            return (LoggerBackend) element;
        }
        LoggingConfig config = element instanceof LoggingConfig ? (LoggingConfig) element : LoggingDefaults.CONFIG;
        // The threshold is computed once here and captured by the returned backend.
        int lowest = LogApi.priorityOf(config.level);
        // With tag prefix "Mosey" and caller tag "Net", a message is logged under "MoseyNet"; a
        // null tag leaves caller tags as they are.
        String prefix = config.tag == null ? "" : config.tag;
        return (priority, tag, message, cause) -> {
            if (priority >= lowest) {
                LoggerBackend.ANDROID.log(priority, prefix + tag, message, cause);
            }
        };
    }

    @Override
    public LoggerBackend invoke(Object element) {
        return apply(element);
    }

    @Override
    public void log(int priority, String tag, String message, Throwable cause) {
        if (backends == null || backends.length == 0) {
            LoggerBackend.ANDROID.log(priority, tag, message, cause);
            return;
        }
        // An exception from one backend propagates and skips the backends after it.
        for (LoggerBackend backend : backends) {
            backend.log(priority, tag, message, cause);
        }
    }
}
