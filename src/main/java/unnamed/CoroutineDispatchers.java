package unnamed;

/** kotlinx.coroutines.Dispatchers under a descriptive name: {@code IO} is the IO dispatcher. */
public final class CoroutineDispatchers {
  public static final Dispatcher IO = dyl.a;

  private CoroutineDispatchers() {}
}
