package unnamed;

import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads an odc CPIO archive (magic 070707) entry by entry, as ZipInputStream reads a ZIP: read
 * ends at the end of the current entry. Sizes up to 11 octal digits are taken, as ArchiveSink
 * writes them.
 */
public final class CpioInputStream extends FilterInputStream {
    private static final int HEADER_SIZE = 76;
    private long remaining;
    private boolean finished;

    public CpioInputStream(InputStream in) {
        super(in);
    }

    /** Skips what is left of the current entry and reads the next header; null after the trailer. */
    public ArchiveEntry getNextEntry() throws IOException {
        while (this.remaining > 0) {
            // skip may move nothing; read then moves one byte, or fails on a truncated entry.
            if (skip(this.remaining) == 0) {
                read();
            }
        }
        if (this.finished) {
            return null;
        }
        byte[] header = readBytes(HEADER_SIZE);
        String text = new String(header, StandardCharsets.US_ASCII);
        if (!text.startsWith("070707")) {
            throw new IOException("Not an odc CPIO header: " + text.substring(0, 6));
        }
        long mode = octal(text, 18, 6);
        long mtime = octal(text, 48, 11);
        int nameSize = (int) octal(text, 59, 6);
        long size = octal(text, 65, 11);
        byte[] nameBytes = readBytes(nameSize);
        // The name ends with a NUL, which namesize counts.
        String name = new String(nameBytes, 0, Math.max(nameSize - 1, 0), StandardCharsets.UTF_8);
        if (name.equals("TRAILER!!!")) {
            this.finished = true;
            return null;
        }
        ArchiveEntry entry = new ArchiveEntry(name);
        entry.setMode(mode);
        entry.lastModified = mtime;
        entry.setSize(size);
        this.remaining = size;
        return entry;
    }

    private byte[] readBytes(int count) throws IOException {
        byte[] bytes = new byte[count];
        int offset = 0;
        while (offset < count) {
            int read = this.in.read(bytes, offset, count - offset);
            if (read < 0) {
                throw new EOFException("Truncated CPIO archive");
            }
            offset += read;
        }
        return bytes;
    }

    private static long octal(String header, int start, int length) throws IOException {
        try {
            return Long.parseLong(header.substring(start, start + length), 8);
        } catch (NumberFormatException e) {
            throw new IOException("Bad octal field in CPIO header", e);
        }
    }

    @Override
    public int read() throws IOException {
        if (this.remaining <= 0) {
            return -1;
        }
        int b = this.in.read();
        if (b < 0) {
            throw new EOFException("Truncated CPIO entry");
        }
        this.remaining--;
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (this.remaining <= 0) {
            return -1;
        }
        int read = this.in.read(buffer, offset, (int) Math.min(length, this.remaining));
        if (read < 0) {
            throw new EOFException("Truncated CPIO entry");
        }
        this.remaining -= read;
        return read;
    }

    @Override
    public long skip(long count) throws IOException {
        long skipped = this.in.skip(Math.min(count, this.remaining));
        this.remaining -= skipped;
        return skipped;
    }

    @Override
    public int available() throws IOException {
        return (int) Math.min(this.in.available(), this.remaining);
    }

    @Override
    public boolean markSupported() {
        return false;
    }
}
