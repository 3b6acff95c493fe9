package com.google.android.mosey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import unnamed.Backends;

/**
 * Starts the app in its host: Robolectric creates MoseyHiltApplication, the manifest's application, and
 * runs its onCreate; what the app logs is printed. Run with {@code mvn -q test -Dtest=AppStart} (it is not
 * part of the test suite, whose tests get a plain Application: see robolectric.properties).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MoseyHiltApplication.class)
public final class AppStart {
    static {
        ShadowLog.stream = System.out;
    }

    @Test
    public void start() {
        MoseyHiltApplication app = (MoseyHiltApplication) RuntimeEnvironment.getApplication();
        System.out.println("AppStart: " + app.getClass().getName() + " started; startup components initialized: "
                + (app.componentManager.components == null) + "; logging backend: " + Backends.factory.get());
    }
}
