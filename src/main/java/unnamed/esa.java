package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** ArchiveSink under the names AttachmentArchiveWriter uses (f puts an entry, e closes it). */
public final class esa extends ArchiveOutput {

    public esa(OutputStream out) {
        super(out);
    }

    public void f(erz entry) throws IOException {
        putArchiveEntry(entry);
    }

    public void e() throws IOException {
        closeArchiveEntry();
    }
}
