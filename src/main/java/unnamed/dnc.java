package unnamed;

/** The BufferOverflow constants of the second build: {@code e} is SUSPEND. */
public final class dnc {
  public static final dnb e = new dnb(kotlinx.coroutines.channels.BufferOverflow.SUSPEND);

  private dnc() {}
}
