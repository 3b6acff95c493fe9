package unnamed;

import kotlin.coroutines.Continuation;

/** kotlinx.coroutines.flow.FlowCollector of the second build: {@code by} is emit. */
public interface dob extends kotlinx.coroutines.flow.FlowCollector<Object> {
  default Object by(Object value, Continuation continuation) {
    return emit(value, continuation);
  }
}
