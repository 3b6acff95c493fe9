package unnamed;

/** kotlinx.coroutines.channels.ProducerScope under the same short name. */
public interface ProducerScope extends ChannelSend, kotlinx.coroutines.CoroutineScope {}
