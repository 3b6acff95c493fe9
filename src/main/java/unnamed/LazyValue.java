package unnamed;

/** kotlin.Lazy under a descriptive name. */
public interface LazyValue extends kotlin.Lazy<Object> {
  /** getValue under a short name. */
  default Object get() {
    return getValue();
  }
}
