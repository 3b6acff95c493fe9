/*
 * of returns a context that already implements the interface unchanged and otherwise wraps it in
 * Adapter. The adapter's equality and hashing follow the wrapped context, and plus and minusKey
 * return the delegate's own results without wrapping them again.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Every name of kotlin.coroutines.CoroutineContext at once. {@link #of} wraps a context from the
 * runtime; the wrapper only delegates, so the runtime reads the same elements through it.
 */
public interface ContextUnion extends dqh, dei, CoroutineContextType {
  /**
   * Checking the type first means repeated calls never stack one adapter on another.
   */
  static ContextUnion of(CoroutineContext context) {
    return context instanceof ContextUnion ? (ContextUnion) context : new Adapter(context);
  }

  class Adapter implements ContextUnion {
    final CoroutineContext delegate;

    Adapter(CoroutineContext delegate) {
      this.delegate = delegate;
    }

    @Override
    public <E extends Element> E get(Key<E> key) {
      return delegate.get(key);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
      return delegate.fold(initial, operation);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
      return delegate.plus(context);
    }

    @Override
    public CoroutineContext minusKey(Key<?> key) {
      return delegate.minusKey(key);
    }

    /**
     * Unwraps another Adapter before comparing, so two adapters over equal contexts are equal,
     * which keeps equals consistent with the delegate-based hashCode.
     */
    @Override
    public boolean equals(Object other) {
      return other instanceof Adapter ? delegate.equals(((Adapter) other).delegate) : delegate.equals(other);
    }

    @Override
    public int hashCode() {
      return delegate.hashCode();
    }

    @Override
    public String toString() {
      return delegate.toString();
    }
  }
}
