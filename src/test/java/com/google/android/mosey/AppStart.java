package com.google.android.mosey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app in its host: Robolectric creates MoseyHiltApplication, the manifest's application, and
 * runs its onCreate; what the app logs is printed. Run with {@code mvn -q test -Dtest=AppStart}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MoseyHiltApplication.class)
public final class AppStart {
    static {
        ShadowLog.stream = System.out;
    }

    @Test
    public void start() {
    }
}
