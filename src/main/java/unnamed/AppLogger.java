package unnamed;

import com.google.common.flogger.GoogleLogger;

/** A logger, as some callers name it; {@link GoogleLogger} is the one implementation. */
public interface AppLogger extends Logger2, cat {
    static GoogleLogger forClass(String path) {
        return GoogleLogger.forInjectedClassName(path);
    }

    LogApi atDebug();

    LogApi atInfo();

    LogApi atVerbose();

    LogApi atWarning();

    LogApi info();

    LogApi warning();

    LogApi debug();

    LogApi verbose();

    LogApi severe();
}
