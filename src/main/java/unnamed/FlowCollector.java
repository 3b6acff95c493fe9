package unnamed;

import kotlin.coroutines.Continuation;

/**
 * kotlinx.coroutines.flow.FlowCollector under the same short name; implementers write the real
 * emit. Some callers use the other build's name {@code by} for it.
 */
public interface FlowCollector extends kotlinx.coroutines.flow.FlowCollector<Object> {
  default Object by(Object value, Continuation continuation) {
    return emit(value, continuation);
  }
}
