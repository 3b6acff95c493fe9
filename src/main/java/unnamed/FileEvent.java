package unnamed;

/** What the archive extractor reports of a received file: still in progress, or complete. */
public interface FileEvent {
}
