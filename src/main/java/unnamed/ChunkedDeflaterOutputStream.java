/*
 * Compresses written bytes in chunks of up to 131072 input bytes and writes each chunk to sink
 * behind a 4-byte big-endian length. Each chunk is deflated with a finished Deflater that is then
 * reset, so every chunk stands alone. Writes fill buffer, and a full buffer is compressed only
 * when the next byte arrives; flush and close compress whatever is buffered. Example: writing
 * 300000 bytes and then closing emits chunks from 131072, 131072 and 37856 input bytes, and stats
 * receives each of those sizes.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.Deflater;

public final class ChunkedDeflaterOutputStream extends OutputStream {
   private final OutputStream sink;
   private final ProgressListener stats;
   private final ByteBuffer buffer;
   private final Deflater deflater;
   /**
    * Holds 100 bytes more than buffer, so the single deflate call per chunk has room for output
    * slightly larger than its input.
    */
   private final byte[] outBuffer;
   private static final UriUtils uriUtils = new UriUtils();

   public ChunkedDeflaterOutputStream(OutputStream sink, ProgressListener stats) {
      this.sink = sink;
      this.stats = stats;
      ByteBuffer allocated = ByteBuffer.allocate(131072);
      allocated.order(ByteOrder.BIG_ENDIAN);
      this.buffer = allocated;
      this.deflater = new Deflater();
      this.outBuffer = new byte[131172];
   }

   // Each chunk is written as a 4-byte big-endian length followed by the deflated bytes.
   private final void flushChunk(boolean force) throws IOException {
      ByteBuffer buffer = this.buffer;
      int uncompressedSize = buffer.position();
      // With force, an empty buffer still yields a chunk, because finishing empty input produces a
      // short non-empty deflate stream; close therefore writes a final chunk even when nothing is
      // buffered.
      if (uncompressedSize > 0 || force) {
         Deflater deflater = this.deflater;
         deflater.setInput(buffer.array(), 0, uncompressedSize);
         ((Buffer) buffer).clear();
         // clear only resets the position; the backing array keeps the bytes already handed to
         // setInput.
         deflater.finish();
         byte[] outBuffer = this.outBuffer;
         int compressedSize = deflater.deflate(outBuffer);
         if (compressedSize > 0) {
            OutputStream sink = this.sink;
            ByteBuffer sizePrefix = ByteBuffer.allocate(4);
            sizePrefix.order(ByteOrder.BIG_ENDIAN);
            sink.write(sizePrefix.putInt(compressedSize).array());
            sink.write(outBuffer, 0, compressedSize);
         }

         deflater.reset();
         if (uncompressedSize > 0) {
            this.stats.onProgress((long)uncompressedSize);
         }

      }
   }

   @Override
   public void close() throws IOException {
      // The finally block ends the deflater and closes sink even when writing the last chunk
      // throws.
      try {
         this.flushChunk(true);
      } finally {
         this.deflater.end();
         this.sink.close();
      }
   }

   @Override
   public void flush() throws IOException {
      this.flushChunk(false);
      this.sink.flush();
   }

   @Override
   public void write(byte[] b, int off, int len) throws IOException {
      int remaining = len;
      int offset = off;

      while(remaining > 0) {
         ByteBuffer buffer = this.buffer;
         if (!buffer.hasRemaining()) {
            this.flushChunk(false);
         }

         int toWrite = Math.min(remaining, buffer.remaining());
         buffer.put(b, offset, toWrite);
         offset += toWrite;
         remaining -= toWrite;
      }

   }

   @Override
   public void write(int b) throws IOException {
      ByteBuffer buffer = this.buffer;
      if (!buffer.hasRemaining()) {
         this.flushChunk(false);
      }

      buffer.put((byte)b);
   }
}
