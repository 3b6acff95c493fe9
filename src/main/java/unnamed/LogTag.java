/*
 * Declares the level selectors a logger offers, each returning the LogApi that one log call is
 * built on. The four static factories make the same call, passing the path unchanged to
 * GoogleLogger.forInjectedClassName, so a caller may use whichever name it knows.
 */
package unnamed;

import com.google.common.flogger.GoogleLogger;

/** A logger, as some callers name it; {@link GoogleLogger} is the one implementation. */
public interface LogTag {
    static GoogleLogger of(String path) {
        return GoogleLogger.forInjectedClassName(path);
    }

    static GoogleLogger forClassName(String path) {
        return GoogleLogger.forInjectedClassName(path);
    }

    static GoogleLogger forPath(String path) {
        return GoogleLogger.forInjectedClassName(path);
    }

    static GoogleLogger forName(String path) {
        return GoogleLogger.forInjectedClassName(path);
    }

    LogApi atInfo();

    LogApi atWarning();

    LogApi atDebug();

    LogApi atError();

    LogApi info();

    LogApi warning();

    LogApi warn();

    LogApi debug();

    LogApi error();

    LogApi severe();

    LogApi newEntry();

    LogApi b();

    LogApi g();

    LogApi f();
}
