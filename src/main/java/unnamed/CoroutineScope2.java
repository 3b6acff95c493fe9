package unnamed;

/** kotlinx.coroutines.flow.FlowCollector under a misleading descriptive name; implementers write emit or the first build's cp. */
public interface CoroutineScope2 extends eaz {}
