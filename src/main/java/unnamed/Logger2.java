package unnamed;

import com.google.common.flogger.GoogleLogger;

/** A logger, as some callers name it; {@link GoogleLogger} is the one implementation. */
public interface Logger2 {
    /** The logger of the performance library's helpers. */
    Logger2 INSTANCE = GoogleLogger.forInjectedClassName("com/google/android/libraries/performance/primes/Primes");

    LogApi newLogBuilder();

    LogApi atInfo();

    LogApi atWarning();

    LogApi atDebug();

    LogApi atError();

    LogApi atFine();

    LogApi info();

    LogApi debug();

    LogApi warn();
}
