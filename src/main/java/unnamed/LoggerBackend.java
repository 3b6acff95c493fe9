package unnamed;

import android.util.Log;

/** Where a formatted log call goes. */
public interface LoggerBackend {
    /** Prints through android.util.Log at the call's priority, with the cause's stack trace. */
    LoggerBackend ANDROID = (priority, tag, message, cause) -> {
        switch (priority) {
            case Log.VERBOSE:
                Log.v(tag, message, cause);
                break;
            case Log.DEBUG:
                Log.d(tag, message, cause);
                break;
            case Log.INFO:
                Log.i(tag, message, cause);
                break;
            case Log.WARN:
                Log.w(tag, message, cause);
                break;
            default:
                Log.e(tag, message, cause);
                break;
        }
    };

    void log(int priority, String tag, String message, Throwable cause);
}
