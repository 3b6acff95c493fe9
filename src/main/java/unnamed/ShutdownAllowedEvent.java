package unnamed;

/*
 * Marks a command that the event loop still handles while the controller is shutting down.
 */
public interface ShutdownAllowedEvent extends MoseyCommand {}
