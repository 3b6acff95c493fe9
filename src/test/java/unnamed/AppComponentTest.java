/*
 * Builds two AppComponents on one application and one executor. It checks that the later one
 * shares the first one's lifecycleMonitor.c instance, and that this instance's b now refers to the
 * later flags.
 */
package unnamed;

import static org.junit.Assert.assertSame;

import android.app.Application;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's metrics holder: its lifecycle callbacks are registered once per process, later holders take them over. */
@RunWith(RobolectricTestRunner.class)
public final class AppComponentTest {

    @Test
    public void laterHolderReusesTheCallbacksWithItsFlags() {
        Application application = RuntimeEnvironment.getApplication();
        // One executor serves both holders; the finally shuts it down so its thread does not
        // outlive the test when an assertion fails.
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        eoy firstFlags = new eoy();
        eoy laterFlags = new eoy();
        try {
            AppComponent first = new AppComponent(executor, firstFlags, application);
            bpt callbacks = first.lifecycleMonitor.c;
            AppComponent later = new AppComponent(executor, laterFlags, application);
            assertSame(callbacks, later.lifecycleMonitor.c);
            assertSame(laterFlags, ((bpw) callbacks).b);
        } finally {
            executor.shutdownNow();
        }
    }
}
