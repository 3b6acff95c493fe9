package unnamed;

/** The send side of a callbackFlow producer under another descriptive name. */
public interface ProducerChannel extends ChannelSend {}
