package unnamed;

/** The send side of a callbackFlow producer under a descriptive name. */
public interface EventChannel extends ChannelSend {}
