package unnamed;

/** A command of the receive provider's queue (start, stop, update, start and stop listening). */
public interface ShareCommand {
}
