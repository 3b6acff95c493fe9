package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import kotlin.coroutines.Continuation;

/**
 * The CPIO (odc) EntryInputStream: entries of a CpioInputStream, as ZipEntryInputStream gives
 * those of a ZipInputStream. Progress is counted by the stream below (inflate or gunzip).
 */
public final class CpioEntryInputStream extends EntryInputStream {
    private final CpioInputStream cpioStream;

    public CpioEntryInputStream(CpioInputStream cpioStream) {
        super(cpioStream);
        this.cpioStream = cpioStream;
    }

    @Override
    public final EntryInfo openEntry() throws IOException {
        ArchiveEntry entry = this.cpioStream.getNextEntry();
        // null once the trailer is reached, which ends the walk.
        return entry != null ? new ZipEntryInfo(entry, 0) : null;
    }

    @Override
    public final Object writeEntry(OutputStream outputStream, Continuation continuation) {
        return CoroutineBuilders.await(new AbstractReader(this, outputStream, 13), continuation);
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        return this.cpioStream.read(buffer, offset, length);
    }
}
