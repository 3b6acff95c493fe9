package unnamed;

/**
 * A command carrying a {@link Completer} that is signalled once the event loop has handled the
 * command.
 */
public interface CompletableEvent extends MoseyCommand {
  /** Returns the completer that is signalled when this command has been handled. */
  Completer getCompleter();
}
