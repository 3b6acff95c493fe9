package unnamed;

/** atomicfu AtomicBoolean under another descriptive name; the same class as {@link BooleanFlow}. */
public final class CancelToken extends BooleanFlow {
  public CancelToken(boolean initial) {
    super(initial);
  }

  /** getValue under the name the send job reads it by. */
  public boolean isCancelled() {
    return getValue();
  }
}
