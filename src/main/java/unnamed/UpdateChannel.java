package unnamed;

/** kotlinx.coroutines.channels.SendChannel under a descriptive name. */
public interface UpdateChannel extends ChannelSend {}
