package unnamed;

/** ArchiveEntry under the names AttachmentArchiveWriter uses; the time is written to field i. */
public final class erz extends ArchiveEntry {
    /** Modification time in whole seconds. */
    public long i;

    public erz(String name) {
        super(name);
    }

    public void j(long mode) {
        setMode(mode);
    }

    public void l(long size) {
        setSize(size);
    }

    @Override
    long modifiedTime() {
        return this.i;
    }
}
