package unnamed;

/** kotlinx.coroutines.channels.Channel under the same short name. */
public interface Channel extends ChannelSend, ChannelReceive {}
