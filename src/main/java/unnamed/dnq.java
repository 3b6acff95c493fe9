package unnamed;

/** kotlinx.coroutines.channels.Channel of the second build. */
public interface dnq extends ChannelSend, ChannelReceive {}
