/*
 * Central holder of dispatchers: three LazyValue executors made by UriUtils.lazyExecutor with
 * thread-name formats, plus a main-thread dispatcher. Callers reach the IO and low-power ones
 * through getters that cast whatever the LazyValue yields to IoContext.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MoseyDispatchers {
    public static final MoseyDispatchers INSTANCE = new MoseyDispatchers();
    private static final LazyValue ioExecutor;

    private static final LazyValue lowPowerExecutor;

    public static final LazyValue highSpeedExecutor;
    public static final IoContext mainDispatcher;

    static {
        ioExecutor = UriUtils.lazyExecutor("Mosey-IO-%d", 5);
        lowPowerExecutor = UriUtils.lazyExecutor("Mosey-LowPower-%d", 1);
        highSpeedExecutor = UriUtils.lazyExecutor("Mosey-HighSpeed-%d", 10);
        // A Handler on the main Looper runs posted work on the app's main thread.
        mainDispatcher = new HandlerDispatcher(new Handler(Looper.getMainLooper()), "main", false);
    }

    public static final IoContext getIoDispatcher() {
        return (IoContext) ioExecutor.get();
    }

    public static final IoContext getLowPowerDispatcher() {
        return (IoContext) lowPowerExecutor.get();
    }
}
