package unnamed;

/**
 * kotlin.jvm.functions.Function0 under a descriptive name. Its implementers write one of get, call,
 * create (or a, or invoke), and its callers use invoke or get; each default hands on to the next, so
 * every name reaches the one written.
 */
public interface DataSourceProvider extends drn {
  @Override
  default Object a() {
    return invoke();
  }

  @Override
  default Object invoke() {
    return get();
  }

  default Object get() {
    return call();
  }

  default Object call() {
    return create();
  }

  default Object create() {
    return a();
  }
}
