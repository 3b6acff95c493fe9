package unnamed;

/** Kotlin's Result helpers under the name the decompiled callers use. */
public final class Result2 {

  /** The cause held by a failed Kotlin Result value; null for any other value. */
  public static Throwable exceptionOrNull(Object result) {
    return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
  }
}
