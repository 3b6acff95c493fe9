package unnamed;

/** kotlin.Result of the first build; the same class as {@link Result2}: {@code a(raw)} is exceptionOrNull. */
public final class dol extends Result2 {
  public dol(Object value) {
    super(value);
  }

  public static Throwable a(Object result) {
    return exceptionOrNull(result);
  }
}
