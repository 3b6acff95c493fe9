package unnamed;

/** The outcome of an /Upload, in the order the send job matches: done, media unreadable, cancelled, failed. */
public enum UploadResult {
    SUCCESS,
    MEDIA_UNAVAILABLE,
    CANCELLED,
    FAILED
}
