package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Every name of kotlin.coroutines.Continuation at once, so a continuation handed out by the runtime
 * layer fits any of them. Frames implement it through their bases; a continuation from kotlinx is
 * wrapped by {@link #of}.
 */
public interface ContinuationUnion extends dqd, dee, CoroutineContinuation {
  static ContinuationUnion of(Continuation continuation) {
    if (continuation == null || continuation instanceof ContinuationUnion) {
      return (ContinuationUnion) continuation;
    }
    return new ContinuationAdapter(continuation);
  }

  /** Adapts the last argument of a FunctionN call only when it is a continuation. */
  static Object lastArgument(Object argument) {
    return argument instanceof Continuation ? of((Continuation) argument) : argument;
  }
}
