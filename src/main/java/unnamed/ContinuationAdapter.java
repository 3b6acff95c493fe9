/*
 * Wraps one kotlinx Continuation as a ContinuationUnion and forwards its context and resumption to
 * it. ContinuationUnion.of creates one only for a non-null continuation not already of that type.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** A kotlinx continuation under all the continuation names; it only delegates. */
final class ContinuationAdapter implements ContinuationUnion {
  final Continuation delegate;

  ContinuationAdapter(Continuation delegate) {
    this.delegate = delegate;
  }

  @Override
  public CoroutineContext getContext() {
    return delegate.getContext();
  }

  /**
   * The result object, success or failure, is passed on as is.
   */
  @Override
  public void resumeWith(Object result) {
    delegate.resumeWith(result);
  }

  @Override
  public String toString() {
    return delegate.toString();
  }
}
