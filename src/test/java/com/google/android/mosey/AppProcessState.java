package com.google.android.mosey;

import unnamed.BackendConfig;
import unnamed.Backends;
import unnamed.LoggerHolder;
import unnamed.LoggerState;
import unnamed.ProcessInfo;
import unnamed.WakeLockHelper;

/**
 * The process-wide state the app's start sets once per process, cleared after a test that started the app, so
 * that a later test can start it again (Robolectric runs all tests in one process).
 */
final class AppProcessState {
    private AppProcessState() {
    }

    static void reset() {
        BackendConfig.configured.set(false);
        Backends.factory.set(null);
        Backends.initialize();
        LoggerHolder.instance.state.set(LoggerState.UNCONFIGURED);
        ProcessInfo.isSpecialProcess = null;
        ProcessInfo.processSuffix = null;
        WakeLockHelper.wakeLock = null;
    }
}
