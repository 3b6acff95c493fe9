package unnamed;

/** kotlinx.coroutines.CancellableContinuation of the first build: {@code j()} is isActive. */
public interface dvu extends kotlinx.coroutines.CancellableContinuation<Object>, dqd {
  default boolean j() {
    return isActive();
  }
}
