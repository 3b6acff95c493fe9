package unnamed;

import kotlin.coroutines.Continuation;

/** kotlinx.coroutines.channels.SendChannel of the first build: {@code h} is send. */
public interface eao extends ChannelSend {
  default Object h(Object element, Continuation continuation) {
    return send(element, continuation);
  }
}
