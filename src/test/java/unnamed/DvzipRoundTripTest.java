/*
 * Writes one 200000-byte entry through a cpio writer stacked on ChunkedDeflaterOutputStream. It
 * then reads the entry back through ChunkedInflaterInputStream, CpioInputStream and
 * CpioEntryInputStream, checking the name, the content and the end of the archive. writeEntry is a
 * suspending call, so it runs inside runBlocking.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Random;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DvzipRoundTripTest {
  @Test
  public void theSendersDvzipArchiveIsReadBackEntryByEntry() throws Exception {
    byte[] data = new byte[200000];
    new Random(3).nextBytes(data);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Progress is ignored. The 200000 plain bytes fill one 131072-byte chunk, and the remaining
    // 68928 go into the next.
    esa cpio = new esa(new ChunkedDeflaterOutputStream(out, bytes -> {}));
    erz file = new erz("./a.bin");
    file.j(0100644);
    file.l(data.length);
    cpio.f(file);
    cpio.write(data);
    cpio.e();
    cpio.close();

    ChunkedInflaterInputStream dvzip =
        new ChunkedInflaterInputStream(new ByteArrayInputStream(out.toByteArray()), bytes -> {});
    CpioEntryInputStream entries = new CpioEntryInputStream(new CpioInputStream(dvzip));
    assertEquals("./a.bin", entries.openEntry().getName());
    ByteArrayOutputStream copy = new ByteArrayOutputStream();
    // The lambda receives the coroutine continuation and passes it to writeEntry, which is how
    // Java calls a Kotlin suspend function.
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> entries.writeEntry(copy, continuation));
    assertArrayEquals(data, copy.toByteArray());
    // The archive holds only one entry, so the next open reaches the trailer and answers null.
    assertNull(entries.openEntry());
    // The sender's last chunk is empty (commons-compress flushes before closing); it ends the stream.
    dvzip.readAllBytes();
    assertEquals(-1, dvzip.read());
  }
}
