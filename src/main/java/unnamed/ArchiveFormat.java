package unnamed;

/**
 * The upload body formats, by Content-Type, numbered as ReceiveJob picks the decoder (mode - 1).
 */
public final class ArchiveFormat {
    /** application/x-dvzip: CPIO in the chunked-deflate stream (ChunkedInflaterInputStream). */
    public static final int DVZIP = 1;
    /** application/x-cpio: CPIO in gzip (CountingGzipInputStream). */
    public static final int CPIO = 2;
    /** application/zip: a ZIP archive (ZipEntryInputStream). */
    public static final int ZIP = 3;

    private ArchiveFormat() {
    }
}
