package unnamed;

/** Logging helper of the performance library. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** Logs the message with its cause on the given call; {@code level} is the library's own code. */
    public static void logException(String message, byte level, LogApi api, Throwable cause) {
        Utils.log(message, level, api, cause);
    }
}
