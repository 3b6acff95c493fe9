package unnamed;

/**
 * kotlin.Result under a descriptive name: {@code new Result2(raw)} boxes a raw result (a value or a
 * kotlin.Result.Failure) and {@link #exceptionOrNull} reads a raw one. The first build's name
 * {@link dol} extends it. (kotlin.Result's own box cannot be made from Java.)
 */
public class Result2 {
  public final Object value;

  public Result2(Object value) {
    this.value = value;
  }

  public static Throwable exceptionOrNull(Object result) {
    return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
  }

  /** exceptionOrNull under another name. */
  public static Throwable exceptionOf(Object result) {
    return exceptionOrNull(result);
  }

  @Override
  public String toString() {
    return value instanceof kotlin.Result.Failure ? value.toString() : "Success(" + value + ")";
  }
}
