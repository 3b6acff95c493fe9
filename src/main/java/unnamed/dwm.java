package unnamed;

/** kotlinx.coroutines.CoroutineName of the first build; the same class as {@link CoroutineName}. */
public final class dwm extends CoroutineName {
  public dwm(String name) {
    super(name);
  }
}
