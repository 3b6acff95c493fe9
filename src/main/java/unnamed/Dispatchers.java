/*
 * Process-wide holder of three dispatchers, built by Helpers.lazyPool with arguments 5, 1 and 10
 * in the static initialiser. The static getters fetch each holder's value with a() and cast it to
 * Dispatcher, so every caller of one getter works with the value that holder supplies.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class Dispatchers {
    public static final Dispatchers INSTANCE = new Dispatchers();
    /** The same holder under the name PrimesModuleProvider reads. */
    public static final Dispatchers instance = INSTANCE;
    private static final dcj backgroundDispatcher;
    private static final dcj ioDispatcher;
    private static final dcj serialDispatcher;

    static {
        Handler handler = new Handler(Looper.getMainLooper());
        int i = MainLooperConfig.DEFAULT_FLAGS;
        new dmp(handler, "main");
        backgroundDispatcher = Helpers.lazyPool(5);
        serialDispatcher = Helpers.lazyPool(1);
        ioDispatcher = Helpers.lazyPool(10);
    }

    /**
     * The cast throws ClassCastException if the holder ever yields something that is not a
     * Dispatcher.
     */
    public static final Dispatcher getBackgroundDispatcher() {
        return (Dispatcher) backgroundDispatcher.a();
    }

    public static final Dispatcher getSerialDispatcher() {
        return (Dispatcher) serialDispatcher.a();
    }

    public static final Dispatcher getIoDispatcher() {
        return (Dispatcher) ioDispatcher.a();
    }
}
