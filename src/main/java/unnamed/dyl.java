package unnamed;

/** kotlinx.coroutines.Dispatchers.IO of the first build: {@code a} is the IO dispatcher. */
public final class dyl extends Dispatcher {
  public static final dyl a = new dyl();

  private dyl() {
    super(kotlinx.coroutines.Dispatchers.getIO());
  }
}
