package unnamed;

/**
 * One entry of an odc CPIO archive, as ArchiveSink writes it and CpioInputStream reads it. Names
 * start with "./"; directories have no trailing "/".
 */
public class ArchiveEntry {
    /** odc holds the size in 11 octal digits, so 8 GiB - 1 at most; larger transfers go as ZIP. */
    static final long MAX_SIZE = 077777777777L;

    public final String name;
    public long mode;
    /** Modification time in whole seconds. */
    public long lastModified;
    private long size;

    public ArchiveEntry(String name) {
        this.name = name;
    }

    public void setMode(long mode) {
        this.mode = mode;
    }

    public long getSize() {
        return this.size;
    }

    public void setSize(long size) {
        if (size < 0 || size > MAX_SIZE) {
            throw new IllegalArgumentException("Invalid entry size <" + size + ">");
        }
        this.size = size;
    }

    public boolean isDirectory() {
        return (this.mode & 0170000) == 040000;
    }

    /** The time written to the header; erz keeps it in its own field. */
    long modifiedTime() {
        return this.lastModified;
    }
}
