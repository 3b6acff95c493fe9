package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.SendChannel;

/**
 * The send side that the decompiled code calls on every channel name. kotlinx's trySend is
 * name-mangled (it returns the ChannelResult value class), so the names wrap the real channel
 * instead of extending it: trySend returns the raw ChannelResult, as the original bytecode saw it
 * (see {@link ChannelUtils#isSuccess}).
 */
public interface ChannelSend {
  SendChannel<Object> sendChannel();

  default Object trySend(Object element) {
    return ChannelCalls.trySend(sendChannel(), element);
  }

  /** trySend under the name the link controller's client contexts call. */
  default Object send(Object element) {
    return trySend(element);
  }

  default Object send(Object element, Continuation continuation) {
    return sendChannel().send(element, continuation);
  }

  default boolean isClosedForSend() {
    return sendChannel().isClosedForSend();
  }

  /** isClosedForSend under the name HoppingEventLoop asks while it drains the events of a closing controller. */
  default boolean y() {
    return isClosedForSend();
  }

  default boolean close(Throwable cause) {
    return sendChannel().close(cause);
  }
}
