package unnamed;

import java.io.OutputStream;

/** ArchiveSink under the name FileAttachmentWrapper uses. */
public class ArchiveOutput extends ArchiveSink {

    public ArchiveOutput(OutputStream out) {
        super(out);
    }
}
