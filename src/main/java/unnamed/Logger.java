package unnamed;

import com.google.common.flogger.GoogleLogger;

/** A logger, as some callers name it; {@link GoogleLogger} is the one implementation. */
public interface Logger {
    static GoogleLogger dbgLogger(String path) {
        return GoogleLogger.forInjectedClassName(path);
    }

    static GoogleLogger forClassName(String path) {
        return GoogleLogger.forInjectedClassName(path);
    }

    LogApi atInfo();

    LogApi atFine();

    LogApi atWarning();

    LogApi d();

    LogApi e();

    LogApi f();
}
