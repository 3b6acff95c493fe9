package unnamed;

import kotlin.coroutines.Continuation;

/** kotlinx.coroutines.channels.ReceiveChannel of the second build: {@code d} is receive. */
public interface dnp extends ChannelReceive {
  default Object d(Continuation continuation) {
    return receive(continuation);
  }
}
