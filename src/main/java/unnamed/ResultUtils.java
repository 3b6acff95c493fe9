package unnamed;

/** kotlin.Result helpers under another called name; {@link Result2} carries them. */
public final class ResultUtils {
    private ResultUtils() {}

    public static Throwable exceptionOrNull(Object result) {
        return Result2.exceptionOrNull(result);
    }
}
