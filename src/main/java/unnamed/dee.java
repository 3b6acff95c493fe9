package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** kotlin.coroutines.Continuation under the other build's renamed member (getContext). */
public interface dee extends Continuation<Object> {
  default CoroutineContext bo() {
    return getContext();
  }
}
