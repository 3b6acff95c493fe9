package unnamed;

/** ArchiveEntry under the names LivePhoto uses (mode, modTime, size). */
public final class SinkEntry extends ArchiveEntry {

    public SinkEntry(String name) {
        super(name);
    }

    public long getModTime() {
        return this.lastModified;
    }

    public void setModTime(long seconds) {
        this.lastModified = seconds;
    }
}
