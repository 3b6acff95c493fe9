package unnamed;

/** kotlinx.coroutines.flow.FlowCollector under the name ResolveTargetCoroutine's emitting kind takes. */
public interface ValueCollector extends kotlinx.coroutines.flow.FlowCollector<Object> {}
