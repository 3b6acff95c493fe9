package unnamed;

/** File-name helpers of the receive side (a Kotlin file facade of the first build). */
public final class ChannelOpener {
    private ChannelOpener() {}

    /**
     * The name before its last dot, or null when it has no dot or nothing before it: "IMG_1.HEIC"
     * gives "IMG_1", "notes" gives null (the attachment files' fileBaseName).
     */
    public static String nameWithoutExtension(String name) {
        int dot = name.lastIndexOf('.');
        return dot <= 0 ? null : name.substring(0, dot);
    }

    /** nameWithoutExtension, as the archive extractor names a Live Photo's folder. */
    public static String encodeName(String name) {
        return nameWithoutExtension(name);
    }

    /**
     * Whether a received file is plain text: a text MIME type on an attachment not of type 6. The
     * archive extractor writes such a file raw and leaves it out of the media scan; the complete
     * share turns it into a text attachment.
     */
    public static boolean isPlainText(AttachmentItem item) {
        return item.mimeType.startsWith("text/") && item.sharingAttachment.getType() != 6;
    }
}
