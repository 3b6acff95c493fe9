package unnamed;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * kotlin.SynchronizedLazyImpl (package-private in the stdlib, so this hands on to LazyKt.lazy) under
 * all its names: the other names (don, dco, SynchronizedLazyValue) extend it, and it is every Lazy
 * name at once.
 */
public class SynchronizedLazy implements dog, dcj, LazyValue {
  private final kotlin.Lazy<Object> delegate;

  public SynchronizedLazy(Function0 initializer) {
    this.delegate = LazyKt.lazy(initializer);
  }

  @Override
  public Object getValue() {
    return delegate.getValue();
  }

  @Override
  public boolean isInitialized() {
    return delegate.isInitialized();
  }

  @Override
  public Object a() {
    return getValue();
  }

  @Override
  public String toString() {
    return delegate.toString();
  }

  @Override
  public Object get() {
    return getValue();
  }
}
