package unnamed;

/** kotlinx.coroutines.flow.SharingStarted.Companion of the second build: {@code b} is Eagerly. */
public final class dpi {
  public static final dpj b = new dpj(kotlinx.coroutines.flow.SharingStarted.Companion.getEagerly());

  private dpi() {}
}
