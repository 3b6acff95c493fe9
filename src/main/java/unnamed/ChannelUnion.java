/*
 * Joins every channel and producer-scope interface into one type, so one object fits wherever any
 * of those names is expected. The factories wrap a kotlinx producer scope or plain channel in an
 * Adapter that takes its send side, receive side and coroutine context from the wrapped object;
 * awaitClose unwraps the Adapter again.
 */
package unnamed;

/**
 * Every name of a kotlinx channel or producer scope at once. {@link #producer} and {@link #channel}
 * wrap the real object; the wrapper only delegates.
 */
public interface ChannelUnion extends ScopeUnion, eal, dnn, ProducerScope, eab, dnq, dnp, Channel, ReceiveChannel,
    EventChannel, ProducerChannel, ActorChannel, UpdateChannel, ValueChannel, eao {
  @Override
  default Object j(Object element) {
    // j routes to trySend, so a send under that name reaches the wrapped channel's send side.
    return trySend(element);
  }

  static ChannelUnion producer(kotlinx.coroutines.channels.ProducerScope<Object> scope) {
    // The receive side is null here, so this wrapper is for sending only.
    return new Adapter(scope, scope.getChannel(), null, scope);
  }

  static ChannelUnion channel(kotlinx.coroutines.channels.Channel<Object> channel) {
    // A plain channel has no scope, so getCoroutineContext falls back to the empty context.
    return new Adapter(channel, channel, channel, null);
  }

  /** ProduceKt.awaitClose on the producer scope a name wraps. */
  static Object awaitClose(ChannelSend scope, kotlin.jvm.functions.Function0 block, kotlin.coroutines.Continuation continuation) {
    // The cast needs a wrapper built by producer; one built by channel holds a plain Channel, and
    // the cast throws ClassCastException.
    return kotlinx.coroutines.channels.ProduceKt.awaitClose(
        (kotlinx.coroutines.channels.ProducerScope) ((Adapter) scope).delegate, block, continuation);
  }

  final class Adapter implements ChannelUnion {
    final Object delegate;
    private final kotlinx.coroutines.channels.SendChannel<Object> send;
    private final kotlinx.coroutines.channels.ReceiveChannel<Object> receive;
    private final kotlinx.coroutines.CoroutineScope scope;

    Adapter(Object delegate, kotlinx.coroutines.channels.SendChannel<Object> send,
        kotlinx.coroutines.channels.ReceiveChannel<Object> receive, kotlinx.coroutines.CoroutineScope scope) {
      this.delegate = delegate;
      this.send = send;
      this.receive = receive;
      this.scope = scope;
    }

    @Override
    public kotlinx.coroutines.channels.SendChannel<Object> sendChannel() {
      return send;
    }

    @Override
    public kotlinx.coroutines.channels.ReceiveChannel<Object> receiveChannel() {
      return receive;
    }

    @Override
    public kotlin.coroutines.CoroutineContext getCoroutineContext() {
      return scope != null ? scope.getCoroutineContext() : kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public String toString() {
      return delegate.toString();
    }
  }
}
