package unnamed;

import com.google.common.flogger.GoogleLogger;

/** The logger FileHelper's content-resolver calls write to (DocumentFiles logs the same lines through ContentResolverCompat's). */
public final class FileAccessLog {
    public static final GoogleLogger TAG = LogTag.forClassName("com/google/android/mosey/compat/ContentResolverCompat");

    private FileAccessLog() {}
}
