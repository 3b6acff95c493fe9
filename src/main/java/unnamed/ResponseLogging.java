package unnamed;

/** The logger of the receiver's answers. */
public final class ResponseLogging {
    public static final cmg logger = cmg.k("com/google/android/mosey/http/ResponseLogging");

    private ResponseLogging() {
    }
}
