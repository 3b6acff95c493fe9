package unnamed;

import com.google.common.flogger.GoogleLogger;

/** A logger, as some callers name it; {@link GoogleLogger} is the one implementation. */
public interface cat {
    static GoogleLogger k(String path) {
        return GoogleLogger.forInjectedClassName(path);
    }

    LogApi b();

    LogApi d();

    LogApi e();

    LogApi f();

    LogApi g();
}
