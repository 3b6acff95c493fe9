package unnamed;

/**
 * The main-looper dispatcher's configuration holder. Its only reader (Dispatchers) reads DEFAULT_FLAGS
 * into a local it never uses, so the plainest value stands here.
 */
public final class MainLooperConfig {
  public static final int DEFAULT_FLAGS = 0;

  private MainLooperConfig() {}
}
