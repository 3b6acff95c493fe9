package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ChannelIterator;

/** The receive side that the decompiled code calls on the channel names (see {@link ChannelSend}). */
public interface ChannelReceive {
  kotlinx.coroutines.channels.ReceiveChannel<Object> receiveChannel();

  default Object receive(Continuation continuation) {
    return receiveChannel().receive(continuation);
  }

  /** receive under the name the watchdog's sleep (SuspendBody 13) waits on its wake-up channel by. */
  default Object awaitWakeup(Continuation continuation) {
    return receive(continuation);
  }

  default ChannelIterator<Object> iterator() {
    return receiveChannel().iterator();
  }

  /** iterator under the name HoppingEventLoop takes the controller's events by. */
  default EventSource A() {
    ChannelIterator<Object> iterator = iterator();
    return () -> iterator;
  }
}
