package unnamed;

/** kotlinx.coroutines.channels.SendChannel of an actor, under a descriptive name. */
public interface ActorChannel extends ChannelSend {}
