package unnamed;

import kotlinx.coroutines.CoroutineStart;

/** kotlinx.coroutines.CoroutineStart constants: {@code a} is DEFAULT and {@code d} UNDISPATCHED. */
public final class djy {
  public static final CoroutineStart a = CoroutineStart.DEFAULT;
  public static final CoroutineStart d = CoroutineStart.UNDISPATCHED;

  private djy() {}
}
