/*
 * Tests the application's start under Robolectric. The first test uses MoseyHiltApplication as the
 * app, checking that its onCreate consumed the startup component map, installed the uncaught
 * exception handler and the security provider, configured a logging backend that reaches the
 * Android log, and that a second onCreate fails because the backend may only be configured once.
 * The other two tests run with a plain Application, so the app's start does not run first, and
 * drive its pieces directly. After each test AppProcessState.reset() clears the process-wide state
 * the start sets.
 */
package com.google.android.mosey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;

import com.google.common.flogger.GoogleLogger;
import java.security.Security;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import unnamed.BackendFactory;
import unnamed.Backends;
import unnamed.ComponentType;
import unnamed.Clock;
import unnamed.InstanceProvider;
import unnamed.ListenableFuture;
import unnamed.ProcessInfo;
import unnamed.Task;
import unnamed.ThreadSource;
import unnamed.UncaughtHandlerDelegate;
import unnamed.UncaughtHandlerInstaller;

/** The app's start: the main process initializes everything once; a special process only the base. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MoseyHiltApplication.class)
public final class MoseyHiltApplicationTest {

    @After
    public void clearProcessState() {
        // Robolectric runs all tests in one process; without this reset the next app start would
        // find the backend configured and throw.
        AppProcessState.reset();
    }

    @Test
    public void mainProcessRunsInitializersAndConfiguresLoggingOnce() {
        MoseyHiltApplication app = (MoseyHiltApplication) RuntimeEnvironment.getApplication();
        // The startup components ran and their map was cleared; the provider is installed.
        assertNull(app.componentManager.components);
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof UncaughtHandlerDelegate);
        assertNotNull(Security.getProvider("CryptoProvider"));
        assertTrue(Backends.factory.get() instanceof BackendFactory);

        // The message showing up in ShadowLog at INFO shows the configured backend forwards to the
        // Android log.
        GoogleLogger.forInjectedClassName("com/google/android/mosey/MoseyHiltApplicationTest").atInfo().log("started");
        assertTrue(ShadowLog.getLogs().stream().anyMatch(item -> item.type == Log.INFO && item.msg.equals("started")));

        // A second application in the same process tries to configure the backend again, which
        // must throw with this exact message.
        MoseyHiltApplication second = new MoseyHiltApplication();
        IllegalStateException error = assertThrows(IllegalStateException.class, second::onCreate);
        assertEquals("Logger backend configuration may only occur once.", error.getMessage());
    }

    @Test
    @Config(application = Application.class)
    public void mainThreadCrashStartsTheTasksAndReachesTheEarlierHandler() {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> forwarded = new ArrayList<>();
        // A recording handler set before installing, so the test can see whether the installer
        // forwards to the handler it replaced.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> forwarded.add(error));
        AtomicInteger started = new AtomicInteger();
        // A task whose start counts calls and then throws.
        Task failing = new Task() {
            @Override
            public ListenableFuture start() {
                started.incrementAndGet();
                throw new IllegalStateException("task failed to start");
            }
        };
        try {
            new UncaughtHandlerInstaller((ThreadSource) InstanceProvider.of(Set.of(failing)), new Clock()).run();
            RuntimeException crash = new RuntimeException("crash");
            // A crash reported on the main looper's thread must start the task exactly once and
            // still reach the earlier handler with the same Throwable, even though the task's
            // start threw.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Looper.getMainLooper().getThread(), crash);
            assertEquals(1, started.get());
            assertEquals(List.of(crash), forwarded);
        } finally {
            // Restores the handler so later tests do not inherit the installer's.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    @Config(application = Application.class)
    public void trainProcessRunsOnlyTheBaseInitialization() {
        // With this process name the start takes the special path and records ":train" as the
        // suffix.
        ShadowApplication.setProcessName("com.google.android.mosey:train");
        MoseyHiltApplication app = new MoseyHiltApplication();
        app.onCreate();
        assertEquals(":train", ProcessInfo.processSuffix);
        // Injected, but no startup component was initialized and no backend configured.
        Map components = (Map) app.componentManager.components;
        // The map is injected but not consumed: it keeps its two entries, STARTUP_LISTENERS among
        // them, and no backend factory is set.
        assertEquals(2, components.size());
        assertTrue(components.containsKey(ComponentType.STARTUP_LISTENERS));
        assertNull(Backends.factory.get());
    }
}
