package unnamed;

/** kotlinx.coroutines.channels.SendChannel under a descriptive name: {@code offer} is trySend. */
public interface ValueChannel extends ChannelSend {
  default Object offer(Object element) {
    return trySend(element);
  }
}
