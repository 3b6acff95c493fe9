package unnamed;

/** kotlinx.coroutines.channels.Channel of the first build: {@code j} is trySend. */
public interface eab extends ChannelSend, ChannelReceive {
  default Object j(Object element) {
    return trySend(element);
  }
}
