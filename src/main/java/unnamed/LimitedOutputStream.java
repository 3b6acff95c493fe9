/*
 * Caps the number of bytes written through a buffered stream. The running total lives in a counter
 * object, so several wrappers could share one budget. A write that would pass the limit throws
 * SizeLimitExceededException before any byte reaches the underlying stream.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;

public final class LimitedOutputStream extends FilterOutputStream {
    final dsy counter;
    final long limit;
    public LimitedOutputStream(BufferedOutputStream stream, dsy byteCounter, long maxBytes) {
        super(stream);
        this.counter = byteCounter;
        this.limit = maxBytes;
    }

    @Override
    public final void write(byte[] buffer, int offset, int length) throws IOException {
        buffer.getClass();
        dsy byteCounter = this.counter;
        long written = byteCounter.a;
        long size = length;
        // Checked before writing: with limit 100 and 90 already written, a 20-byte write throws
        // and writes nothing.
        if (written + size > this.limit) {
            throw new SizeLimitExceededException();
        }
        this.out.write(buffer, offset, length);
        // The count grows only after the underlying write succeeds.
        byteCounter.a += size;
    }

    @Override
    public final void write(int value) throws IOException {
        dsy byteCounter = this.counter;
        // A single byte is refused once the total has reached the limit, e.g. at 100 of 100.
        if (byteCounter.a >= this.limit) {
            throw new SizeLimitExceededException();
        }
        this.out.write(value);
        byteCounter.a += 1L;
    }
}
