package unnamed;

/** kotlinx.coroutines.flow.SharingStarted.Companion of the first build: {@code b} is Eagerly. */
public final class ecg {
  public static final ech b = new ech(kotlinx.coroutines.flow.SharingStarted.Companion.getEagerly());

  private ecg() {}
}
