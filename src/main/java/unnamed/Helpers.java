package unnamed;

/**
 * A merged app helper class. Written here: the lazily built thread-pool dispatchers that
 * {@link Dispatchers} holds (a cached pool whose threads run at the given priority, built on first
 * use, as AttachmentHelper.createBuffer also builds one).
 */
public final class Helpers {
  private Helpers() {}

  /** A lazy dispatcher over a cached thread pool at the given thread priority (1 to 10). */
  public static dcj lazyPool(int threadPriority) {
    return new dco(new ThreadPoolFactory(threadPriority));
  }
}
