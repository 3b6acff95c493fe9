package unnamed;

/** The BufferOverflow constants of the first build: {@code e} is SUSPEND. */
public final class eaa {
  public static final dzz e = new dzz(kotlinx.coroutines.channels.BufferOverflow.SUSPEND);

  private eaa() {}
}
