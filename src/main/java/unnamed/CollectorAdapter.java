/*
 * Wraps one kotlinx FlowCollector as a CollectorUnion; each emit entry point hands its value and
 * continuation to that same delegate.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** A kotlinx collector under all the collector names; it only delegates. */
final class CollectorAdapter implements CollectorUnion {
  final kotlinx.coroutines.flow.FlowCollector<Object> delegate;

  CollectorAdapter(kotlinx.coroutines.flow.FlowCollector<Object> delegate) {
    this.delegate = delegate;
  }

  /**
   * Returns the delegate's result unchanged, including any suspension marker.
   */
  @Override
  public Object cp(Object value, dqd continuation) {
    return delegate.emit(value, continuation);
  }

  @Override
  public Object emit(Object value, Continuation continuation) {
    return delegate.emit(value, continuation);
  }
}
