package unnamed;

import android.app.Application;

/**
 * The current process as the application's start sees it: the cached answers (whether it is a special
 * process, the name's suffix from its colon on) and the process name.
 */
public final class ProcessInfo {
    public static Boolean isSpecialProcess;
    public static String processSuffix;

    private ProcessInfo() {
    }

    /** The process name, or null when it cannot be read. */
    public static String readProcessName() {
        return Application.getProcessName();
    }
}
