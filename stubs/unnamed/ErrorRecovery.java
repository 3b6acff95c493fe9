/* Stands in for kotlinx.coroutines' stack-trace recovery setting as the exception-copy function (DispatchFunction2's last kind) reads it; recovery is off. */
package unnamed;

public final class ErrorRecovery {
    public static final int MODE = 0;
}
