package unnamed;

/**
 * kotlinx.coroutines.CoroutineName under the same short name. The real class is final, so this is a
 * context that holds a real CoroutineName and only delegates; the runtime reads the real element
 * through it. The first build's name {@link dwm} extends it.
 */
public class CoroutineName extends ContextUnion.Adapter {
  public CoroutineName(String name) {
    super(new kotlinx.coroutines.CoroutineName(name));
  }
}
