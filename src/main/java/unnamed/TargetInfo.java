package unnamed;

/** atomicfu AtomicRef under another descriptive name; the same class as {@link AtomicRef}. */
public final class TargetInfo extends AtomicRef {
  public TargetInfo(Object initial) {
    super(initial);
  }
}
