package unnamed;

/** kotlinx.coroutines.flow.internal.NullSurrogateKt of the first build: {@code a} is NULL, the "nothing yet" sentinel. */
public final class edn {
  public static final Object a = kotlinx.coroutines.flow.internal.NullSurrogateKt.NULL;

  private edn() {}
}
