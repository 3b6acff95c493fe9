/* Stands in for the Primes holder of the current process configuration; it names this process. */
package unnamed;

import android.app.Application;

import java.util.concurrent.atomic.AtomicReference;

public final class ProcessConfigHolder {
    public static final ProcessConfigHolder INSTANCE = new ProcessConfigHolder();
    public final AtomicReference<ProcessConfig> current =
        new AtomicReference<>(new ProcessConfig(Application.getProcessName()));
}
