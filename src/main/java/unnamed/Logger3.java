/*
 * Gathers the level selectors of Logger and three other logger interfaces into one type, adding
 * its own, such as atSevere and atVerbose; each selector yields a LogApi. The four static
 * factories differ only in name: each passes the path unchanged to
 * GoogleLogger.forInjectedClassName.
 */
package unnamed;

import com.google.common.flogger.GoogleLogger;

/** A logger, as some callers name it; {@link GoogleLogger} is the one implementation. */
public interface Logger3 extends AppLogger, Logger, BaseLogger, cal {
    static GoogleLogger forClassName(String path) {
        return GoogleLogger.forInjectedClassName(path);
    }

    static GoogleLogger forPath(String path) {
        return GoogleLogger.forInjectedClassName(path);
    }

    static GoogleLogger getLogger(String path) {
        return GoogleLogger.forInjectedClassName(path);
    }

    static GoogleLogger k(String path) {
        return GoogleLogger.forInjectedClassName(path);
    }

    LogApi atSevere();

    LogApi atWarning();

    LogApi atInfo();

    LogApi atFine();

    LogApi atDebug();

    LogApi atVerbose();

    LogApi info();

    LogApi infoLogger();

    LogApi errorLogger();

    LogApi b();

    LogApi e();

    LogApi f();

    LogApi g();
}
