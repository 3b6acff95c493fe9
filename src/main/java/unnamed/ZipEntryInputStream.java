/*
 * Reads a ZIP stream entry by entry and reports every byte actually read to a Predicate counter.
 * openEntry moves to the next entry, and writeEntry copies the current one out through an
 * AbstractReader.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import kotlin.coroutines.Continuation;

public final class ZipEntryInputStream extends EntryInputStream {
    private final ZipInputStream zipStream;

    private final Predicate counter;

    public ZipEntryInputStream(ZipInputStream inputStream, Predicate predicate) {
        super(inputStream);
        this.zipStream = inputStream;
        this.counter = predicate;
    }

    @Override
    public final EntryInfo openEntry() throws IOException {
        ZipEntry entry = this.zipStream.getNextEntry();
        // Null signals that there are no more entries; every wrapped entry gets index 0.
        return entry != null ? new ZipEntryInfo(entry, 0) : null;
    }

    @Override
    public final Object writeEntry(OutputStream outputStream, Continuation continuation) {
        return CoroutineBuilders.await(new AbstractReader(this, outputStream, 13), continuation);
    }

    @Override
    public final int read() throws IOException {
        int b = super.read();
        // -1 means the end of the current entry or stream and is not counted.
        if (b != -1) {
            this.counter.onBytesRead(1L);
        }
        return b;
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        buffer.getClass();
        // Routed through the three-argument overload so that bytes are counted in one place only.
        return read(buffer, 0, buffer.length);
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        buffer.getClass();
        int count = super.read(buffer, offset, length);
        if (count != -1) {
            this.counter.onBytesRead((long) count);
        }
        return count;
    }
}
