package unnamed;

import android.util.Log;

/** Where a formatted log call goes. */
public interface LoggerBackend {
    /** Prints through android.util.Log, with the cause's stack trace after the message. */
    LoggerBackend ANDROID = (priority, tag, message, cause) ->
            Log.println(priority, tag, cause == null ? message : message + "\n" + Log.getStackTraceString(cause));

    void log(int priority, String tag, String message, Throwable cause);
}
