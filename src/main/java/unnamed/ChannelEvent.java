package unnamed;

/**
 * An event on the link controller's channel as HoppingEventLoop names it (it casts each received
 * element to this and hands it to notifyDaemon). Every {@link ContextMessage} is one.
 */
public interface ChannelEvent {
}
