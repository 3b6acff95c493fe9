package unnamed;

/** kotlinx.coroutines.DebugKt of the first build: {@code a_2} is ASSERTIONS_ENABLED (off, as in a release build). */
public final class dwq {
  public static final boolean a_2 = false;

  private dwq() {}
}
