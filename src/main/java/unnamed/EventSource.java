package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ChannelIterator;

/**
 * kotlinx ChannelIterator under the names HoppingEventLoop calls on the controller's event channel
 * ({@link ChannelReceive#A}): a is hasNext (suspends until an event or the channel's close), b is next.
 */
public interface EventSource {
  ChannelIterator<Object> channelIterator();

  default Object a(Continuation continuation) {
    return channelIterator().hasNext(continuation);
  }

  default Object b() {
    return channelIterator().next();
  }
}
