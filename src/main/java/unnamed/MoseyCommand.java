package unnamed;

/**
 * A command fed to the link controller's event loop (MoseyController.kt's commandChannel); each
 * ChannelState answers it with its next state.
 */
public interface MoseyCommand {}
