package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ChannelIterator;

/** The receive side that the decompiled code calls on the channel names (see {@link ChannelSend}). */
public interface ChannelReceive {
  kotlinx.coroutines.channels.ReceiveChannel<Object> receiveChannel();

  default Object receive(Continuation continuation) {
    return receiveChannel().receive(continuation);
  }

  default ChannelIterator<Object> iterator() {
    return receiveChannel().iterator();
  }
}
