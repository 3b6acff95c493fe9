/*
 * ZipOutputStream that reports the byte count of each array write to a counter.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipOutputStream;

public final class CountingZipOutputStream extends ZipOutputStream {
    private final Predicate counter;

    public CountingZipOutputStream(OutputStream outputStream, Predicate predicate) {
        super(outputStream);
        this.counter = predicate;
    }

    @Override
    public final void write(byte[] buffer, int offset, int length) throws IOException {
        buffer.getClass();
        super.write(buffer, offset, length);
        // Reported only after super.write returns, so a write that throws is not counted; the
        // value is the caller's input length, not the compressed output size.
        this.counter.onBytesRead((long) length);
    }
}
