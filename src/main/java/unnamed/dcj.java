package unnamed;

/** kotlin.Lazy of the second build: {@code a()} is getValue. */
public interface dcj extends kotlin.Lazy<Object> {
  default Object a() {
    return getValue();
  }

  /** getValue under another name. */
  default Object get() {
    return getValue();
  }}
