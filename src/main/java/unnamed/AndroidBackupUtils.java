package unnamed;

/** kotlin.ResultKt's throwOnFailure, under the name SuspendTask calls it by. */
public final class AndroidBackupUtils {
    private AndroidBackupUtils() {}

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
