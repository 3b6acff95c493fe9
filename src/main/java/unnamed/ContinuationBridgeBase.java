package unnamed;

/** kotlinx.coroutines.CancellableContinuation under a descriptive name: {@code resume(v)} is resumeWith a success. */
public interface ContinuationBridgeBase extends kotlinx.coroutines.CancellableContinuation<Object> {
  default void resume(Object value) {
    resumeWith(value);
  }
}
