package unnamed;

import com.google.common.flogger.GoogleLogger;

/** A logger, as some callers name it; {@link GoogleLogger} is the one implementation. */
public interface cmg extends Logger3, LogTag, LogGroup, cly {
    static GoogleLogger k(String path) {
        return GoogleLogger.forInjectedClassName(path);
    }

    LogApi b();

    LogApi d();

    LogApi e();

    LogApi f();

    LogApi g();

    LogApi atWarning();

    LogApi atFinest();

    LogApi info();

    LogApi warning();

    LogApi error();

    LogApi debugLogger();

    LogApi noticeLogger();

    LogApi warnLogger();

    /** Verbose, under the name the upload progress log (DispatchFunction2) uses. */
    LogApi getLog();
}
