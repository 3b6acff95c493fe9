package unnamed;

/** kotlinx.coroutines.sync.Mutex of the first build: {@code a(owner)} is unlock. */
public interface egg extends kotlinx.coroutines.sync.Mutex {
  default void a(Object owner) {
    unlock(owner);
  }
}
