package unnamed;

import kotlin.coroutines.Continuation;

/** Every name of kotlinx.coroutines.flow.FlowCollector at once (see {@link Receivers#adapt}). */
public interface CollectorUnion extends eaz, dob, FlowCollector, CoroutineScope2, ValueCollector {
  @Override
  default Object by(Object value, Continuation continuation) {
    return emit(value, continuation);
  }
}
