/*
 * Carries the context and DeferredFactory the application passes in, along with a DirectExecutor
 * and an enabled switch; the static defaults allow every level and set no flags.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.logging.Level;

/** Settings the application hands to the logging backends it installs. */
public final class LoggingSetup {
    public static final Level defaultLevel = Level.ALL;
    public static final Set<String> defaultFlags = Collections.emptySet();
    public final Context context;
    public final DeferredFactory deferred;
    public final Executor executor = DirectExecutor.INSTANCE;
    /**
     * A plain boolean field, so it is false until a caller sets it.
     */
    public boolean enabled;

    public LoggingSetup(Context context, DeferredFactory deferred) {
        this.context = context;
        this.deferred = deferred;
    }
}
