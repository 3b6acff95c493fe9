package unnamed;

/**
 * Adapts the receivers that kotlinx hands to lambdas (scopes, producer scopes, collectors) to the union of their
 * names, so the renamed casts in the decompiled bodies hold. Anything else passes unchanged.
 */
public final class Receivers {
  private Receivers() {}

  public static Object adapt(Object receiver) {
    if (receiver instanceof kotlinx.coroutines.channels.ProducerScope && !(receiver instanceof ChannelUnion)) {
      return ChannelUnion.producer((kotlinx.coroutines.channels.ProducerScope) receiver);
    }
    if (receiver instanceof kotlinx.coroutines.flow.FlowCollector) {
      return collector((kotlinx.coroutines.flow.FlowCollector) receiver);
    }
    if (receiver instanceof kotlinx.coroutines.CoroutineScope && !(receiver instanceof ScopeUnion)) {
      return new ScopeAdapter((kotlinx.coroutines.CoroutineScope) receiver);
    }
    return receiver;
  }

  public static CollectorUnion collector(kotlinx.coroutines.flow.FlowCollector collector) {
    return collector instanceof CollectorUnion ? (CollectorUnion) collector : new CollectorAdapter(collector);
  }
}
