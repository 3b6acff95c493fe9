package unnamed;

/** kotlin.Lazy of the first build: {@code a()} is getValue. */
public interface dog extends kotlin.Lazy<Object> {
  default Object a() {
    return getValue();
  }

  /** getValue under another name. */
  default Object get() {
    return getValue();
  }
}
