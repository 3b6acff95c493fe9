package unnamed;

/** kotlin.ResultKt.throwOnFailure under the name the decompiled suspend bodies of SuspendTask call (as cqn.aN). */
public final class AndroidBackupUtils {
    private AndroidBackupUtils() {}

    public static void throwOnFailure(Object result) {
        cqn.aN(result);
    }
}
