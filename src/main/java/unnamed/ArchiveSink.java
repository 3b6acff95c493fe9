package unnamed;

import org.apache.commons.compress.archivers.cpio.CpioArchiveEntry;
import org.apache.commons.compress.archivers.cpio.CpioArchiveOutputStream;
import org.apache.commons.compress.archivers.cpio.CpioConstants;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes an odc CPIO archive (magic 070707) through commons-compress: putArchiveEntry, the
 * entry's bytes, closeArchiveEntry; close writes the trailer.
 */
public class ArchiveSink extends CpioArchiveOutputStream {

    public ArchiveSink(OutputStream out) {
        super(out, CpioConstants.FORMAT_OLD_ASCII);
    }

    public void putArchiveEntry(ArchiveEntry entry) throws IOException {
        long size = entry.getSize();
        // commons-compress's setSize stops at 0xFFFFFFFF, while odc holds up to ArchiveEntry's
        // limit of 8 GiB - 1, so the size is handed over through getSize.
        CpioArchiveEntry cpioEntry = new CpioArchiveEntry(CpioConstants.FORMAT_OLD_ASCII, entry.name) {
            @Override
            public long getSize() {
                return size;
            }
        };
        cpioEntry.setMode(entry.mode);
        cpioEntry.setTime(entry.modifiedTime());
        putArchiveEntry(cpioEntry);
    }

    public void putEntry(SinkEntry entry) throws IOException {
        putArchiveEntry(entry);
    }

    public void closeEntry() throws IOException {
        closeArchiveEntry();
    }
}
