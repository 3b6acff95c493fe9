package unnamed;

/** The app's dispatcher holder under another name; it hands on to {@link Dispatchers}. */
public final class AppDispatchers {
  public static final AppDispatchers INSTANCE = new AppDispatchers();

  private AppDispatchers() {}

  public static Dispatcher getIoDispatcher() {
    return Dispatchers.getIoDispatcher();
  }

  public static Dispatcher background() {
    return Dispatchers.getBackgroundDispatcher();
  }
}
