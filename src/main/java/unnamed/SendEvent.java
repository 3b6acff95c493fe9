package unnamed;

/**
 * A command to the send provider's actor (NsdSendProvider.actorChannel); handleEvent takes them one
 * at a time.
 */
public interface SendEvent {
}
