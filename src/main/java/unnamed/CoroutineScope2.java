package unnamed;

/** kotlinx.coroutines.flow.FlowCollector under a misleading descriptive name; implementers write the real emit. */
public interface CoroutineScope2 extends kotlinx.coroutines.flow.FlowCollector<Object> {}
