/*
 * Exercises the archive formats at the byte level without Android: a cpio archive written entry by
 * entry and read back with CpioInputStream, a gzip reader that reports decompressed byte counts,
 * the size limit of odc headers, and the chunked deflate output of ChunkedDeflaterOutputStream.
 * Progress callbacks add into one-element arrays, because lambdas can only capture effectively
 * final locals.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Random;
import java.util.zip.Inflater;
import org.junit.Test;

public class ArchiveFormatTest {

  @Test
  public void cpioWrittenByTheSendSideIsReadBackEntryByEntry() throws IOException {
    byte[] data = new byte[70000];
    new Random(1).nextBytes(data);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    esa cpio = new esa(out);
    erz folder = new erz("./Photos");
    // Octal Unix modes: 040755 is a directory with rwxr-xr-x, and 0100644 below is a regular file
    // with rw-r--r--.
    folder.j(040755);
    folder.i = 1700000000L;
    folder.l(0);
    cpio.f(folder);
    cpio.e();
    erz file = new erz("./Photos/a.bin");
    file.j(0100644);
    file.i = 1700000001L;
    file.l(data.length);
    cpio.f(file);
    cpio.write(data);
    cpio.e();
    cpio.close();
    // 070707 is the magic of the portable ASCII (odc) cpio format.
    assertEquals("070707", new String(out.toByteArray(), 0, 6, "US-ASCII"));

    CpioInputStream in = new CpioInputStream(new ByteArrayInputStream(out.toByteArray()));
    ArchiveEntry first = in.getNextEntry();
    assertEquals("./Photos", first.name);
    assertTrue(new ZipEntryInfo(first, 0).isDirectory());
    assertEquals(1700000000L, first.lastModified);
    ArchiveEntry second = in.getNextEntry();
    ZipEntryInfo info = new ZipEntryInfo(second, 0);
    assertEquals("./Photos/a.bin", info.getName());
    assertTrue(info.isCompressed());
    assertFalse(info.isDirectory());
    // Reads up to the end of the current entry, so exactly the 70000 bytes come back, and the next
    // call finds the trailer and answers null.
    assertArrayEquals(data, in.readAllBytes());
    assertNull(in.getNextEntry());
  }

  @Test
  public void gzipReadOneByteAtATimeReportsEachByteOnce() throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try (java.util.zip.GZIPOutputStream gzip = new java.util.zip.GZIPOutputStream(out)) {
      gzip.write("hello".getBytes("US-ASCII"));
    }
    long[] reported = new long[1];
    CountingGzipInputStream in = new CountingGzipInputStream(
        new ByteArrayInputStream(out.toByteArray()), bytes -> reported[0] += bytes);
    StringBuilder text = new StringBuilder();
    int b;
    // Reads one byte at a time, the path where a doubled report would show up.
    while ((b = in.read()) != -1) {
      text.append((char) b);
    }
    assertEquals("hello", text.toString());
    assertEquals(5, reported[0]);
  }

  @Test
  public void odcSizesGoUpToEightGibibytesLessOne() throws IOException {
    erz entry = new erz("./big.bin");
    entry.j(0100644);
    try {
      // 8589934592 is 2^33. odc stores the size as 11 octal digits, so the largest size is 8^11 -
      // 1 = 8589934591, which is accepted below.
      entry.l(8589934592L);
      fail();
    } catch (IllegalArgumentException expected) {
      // AttachmentArchiveWriter logs "File too large" on this.
    }
    // Past commons-compress's own 4 GiB check: only the header is written here.
    entry.l(8589934591L);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    esa cpio = new esa(out);
    cpio.f(entry);
    // Flushed so the header reaches out before it is read back; no body follows it.
    cpio.flush();
    CpioInputStream in = new CpioInputStream(new ByteArrayInputStream(out.toByteArray()));
    assertEquals(8589934591L, in.getNextEntry().getSize());
  }

  @Test
  public void dvzipWritesOneDeflatedChunkPer128KibAndReportsPlainBytes() throws Exception {
    // 131072 is 128 KiB, so 132072 bytes split into one full chunk and one chunk of 1000, giving
    // the two chunks counted below.
    byte[] data = new byte[131072 + 1000];
    new Random(2).nextBytes(data);
    long[] reported = new long[1];
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ChunkedDeflaterOutputStream dvzip = new ChunkedDeflaterOutputStream(out, bytes -> reported[0] += bytes);
    dvzip.write(data);
    dvzip.close();
    // Reports plain input bytes, so the total equals data.length even though random data hardly
    // compresses.
    assertEquals(data.length, reported[0]);

    // Each chunk: a 4-byte big-endian length, then one zlib stream.
    DataInputStream chunks = new DataInputStream(new ByteArrayInputStream(out.toByteArray()));
    ByteArrayOutputStream plain = new ByteArrayOutputStream();
    int count = 0;
    while (chunks.available() > 0) {
      byte[] chunk = new byte[chunks.readInt()];
      chunks.readFully(chunk);
      Inflater inflater = new Inflater();
      inflater.setInput(chunk);
      byte[] buffer = new byte[200000];
      // 200000 bytes is more than one chunk's 131072 plain bytes, so a single inflate call must
      // finish each chunk's stream, as asserted next.
      int length = inflater.inflate(buffer);
      assertTrue(inflater.finished());
      plain.write(buffer, 0, length);
      count++;
    }
    assertEquals(2, count);
    assertArrayEquals(data, plain.toByteArray());
  }
}
