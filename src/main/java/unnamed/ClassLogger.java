package unnamed;

import com.google.common.flogger.GoogleLogger;

/** A logger, as some callers name it; {@link GoogleLogger} is the one implementation. */
public interface ClassLogger {
    static GoogleLogger forClassName(String path) {
        return GoogleLogger.forInjectedClassName(path);
    }

    LogApi atWarning();

    LogApi atSevere();

    LogApi atInfo();

    LogApi atDebug();
}
