package unnamed;

/** kotlin.coroutines.Continuation under another descriptive name. */
public interface CoroutineContinuation extends kotlin.coroutines.Continuation<Object> {}
