package unnamed;

import com.google.common.flogger.GoogleLogger;

/** A logger, as some callers name it; {@link GoogleLogger} is the one implementation. */
public interface LogCategory extends LogGroup {
    static GoogleLogger of(String path) {
        return GoogleLogger.forInjectedClassName(path);
    }

    LogApi error();
}
