package unnamed;

/** An event on the link controller's channel (HttpClientFactory.events): a client context's request or a start outcome. */
public interface ContextMessage extends ChannelEvent {
}
