package unnamed;

/** kotlinx.coroutines.channels.ReceiveChannel under the same short name. */
public interface ReceiveChannel extends ChannelReceive {}
