/*
 * Decompresses gzip input and passes the byte count of each successful read to stats. count grows
 * only while the cumulative setting is on, so toggling that setting mid-stream resumes the total
 * from what was counted in that mode.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

public final class CountingGzipInputStream extends GZIPInputStream {
   private final ProgressListener stats;
   private long count;

   /**
    * super(base) reads the gzip header from base at once, so a malformed header fails here.
    */
   public CountingGzipInputStream(InputStream base, ProgressListener stats) throws IOException {
      super(base);
      this.stats = stats;
   }

   // Reports either the running total or each increment, depending on the setting.
   @Override
   public int read(byte[] b, int off, int len) throws IOException {
      int bytesRead = super.read(b, off, len);
      if (bytesRead > 0) {
         long bytesReadLong = (long)bytesRead;
         if (SettingsHolder.isCumulativeCountEnabled()) {
            this.count += bytesReadLong;
            this.stats.onProgress(this.count);
         } else {
            this.stats.onProgress(bytesReadLong);
         }
      }

      return bytesRead;
   }

   @Override
   public int read(byte[] b) throws IOException {
      return this.read(b, 0, b.length);
   }

   @Override
   public int read() throws IOException {
      byte[] single = new byte[1];
      // Calls the superclass's three-argument read directly, so this class's counting does not run
      // a second time.
      int bytesRead = super.read(single, 0, 1) == -1 ? -1 : (single[0] & 0xff);
      if (bytesRead != -1) {
         if (SettingsHolder.isCumulativeCountEnabled()) {
            ++this.count;
            this.stats.onProgress(this.count);
         } else {
            this.stats.onProgress(1L);
         }
      }

      return bytesRead;
   }
}
