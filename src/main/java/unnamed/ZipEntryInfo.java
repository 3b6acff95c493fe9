/*
 * Adapts either an ArchiveEntry or a java.util.zip ZipEntry to EntryInfo, copying the name and
 * directory flag at construction; isCompressed reports the stored file flag.
 */
package unnamed;

import java.util.zip.ZipEntry;

public final class ZipEntryInfo implements EntryInfo {
    private final int index;
    private final Object entry;
    private final String name;
    private final boolean directory;
    private final boolean file;

    public ZipEntryInfo(ArchiveEntry archiveEntry, int index) {
        this.index = index;
        this.entry = archiveEntry;
        String string = archiveEntry.name;
        string.getClass();
        this.name = string;
        this.directory = archiveEntry.isDirectory();
        // 0xF000 masks the Unix file type; 0x8000 marks a regular file
        this.file = (archiveEntry.mode & 61440) == 32768L;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean isDirectory() {
        return this.directory;
    }

    /**
     * Returns the file flag. For an ArchiveEntry it is true only for a regular-file mode: octal
     * 0100644 masks to 0x8000 and counts, while 040755 masks to 0x4000 and does not. For a
     * ZipEntry it is true unless the entry is a directory.
     */
    @Override
    public final boolean isCompressed() {
        return this.file;
    }

    public ZipEntryInfo(ZipEntry zipEntry, int index) {
        this.index = index;
        this.entry = zipEntry;
        String string = zipEntry.getName();
        string.getClass();
        this.name = string;
        zipEntry.getSize();
        this.directory = zipEntry.isDirectory();
        this.file = true ^ zipEntry.isDirectory();
    }
}
