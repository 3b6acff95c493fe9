package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** kotlin.coroutines.Continuation under its renamed members (getContext, resumeWith). */
public interface dqd extends Continuation<Object> {
  default CoroutineContext cd() {
    return getContext();
  }

  default void cj(Object result) {
    resumeWith(result);
  }
}
