package unnamed;

/** Logging helper of the performance library. */
public final class Utils {
    private Utils() {
    }

    /** Logs the message with its cause on the given call; {@code level} is the library's own code. */
    public static void log(String message, byte level, LogApi api, Throwable cause) {
        api.withCause(cause).log(message);
    }

    /** The hash of an enum held as its number (AutoValue's hash of the enum field). */
    public static int enumHashCode(int value) {
        return Integer.hashCode(value);
    }
}
