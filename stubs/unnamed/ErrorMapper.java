/* Stands in for kotlin.Result's failure accessor: the exception a failed result holds. */
package unnamed;

import kotlin.Result;

public final class ErrorMapper {
    public static Throwable map(Result.Failure failure) {
        return failure.exception;
    }
}
