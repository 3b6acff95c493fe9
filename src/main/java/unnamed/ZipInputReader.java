/*
 * Input stream over a ZipInputStream that reports every byte it reads to a ByteCounter. open
 * advances to the next zip entry, and reads then return that entry's data until it ends. process
 * passes the copy into outputStream to CoroutineUtils.withIo through a TaskRunnable.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class ZipInputReader extends TransformingInputStream {
    private final ZipInputStream zipStream;
    private final ByteCounter byteCounter;

    public ZipInputReader(ZipInputStream zipStream, ByteCounter byteCounter) {
        super(zipStream);
        this.zipStream = zipStream;
        this.byteCounter = byteCounter;
    }

    @Override
    public final Object process(OutputStream outputStream, dee continuation) {
        return CoroutineUtils.withIo(new TaskRunnable(this, outputStream, 0), continuation);
    }

    @Override
    public final ChunkInfo open() throws IOException {
        ZipEntry entryNextEntry = this.zipStream.getNextEntry();
        if (entryNextEntry != null) {
            // Returns null once no entries remain, which tells callers the archive is exhausted.
            return new ZipEntryInfo(entryNextEntry, 0);
        }
        return null;
    }

    @Override  // java.io.InputStream
    public final int read() throws IOException {
        int i = super.read();
        // The -1 end marker is not counted, so the counter sees only bytes actually returned.
        if (i != -1) {
            this.byteCounter.invoke(1L);
        }
        return i;
    }

    @Override  // java.io.InputStream
    public final int read(byte[] bArr) throws IOException {
        bArr.getClass();
        // Delegates to the three-argument read so counting happens in one place and no bytes are
        // counted twice.
        return read(bArr, 0, bArr.length);
    }

    @Override  // java.io.InputStream
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        bArr.getClass();
        int i3 = super.read(bArr, i, i2);
        // Counts the number of bytes read (0 included), not the requested length, e.g. asking for
        // 8192 and getting 300 adds 300.
        if (i3 != -1) {
            this.byteCounter.invoke((long) i3);
        }
        return i3;
    }
}
