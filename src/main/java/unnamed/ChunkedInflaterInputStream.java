/*
 * Reads chunks laid out as a 4-byte big-endian length followed by data, and returns their
 * uncompressed bytes. readChunk loads one whole chunk into memory and either hands it to the
 * Inflater or exposes it directly. inflateNext then releases inflated output up to 8192 bytes at a
 * time through inflateBuffer. fillChunk alternates the two until bytes are readable or the data
 * ends, and both read methods consume chunk from readPos to chunkEnd, calling fillChunk when it
 * runs out.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class ChunkedInflaterInputStream extends InputStream {
   private final InputStream source;
   private final ProgressListener stats;
   private final Inflater inflater;
   /**
    * The array that reads copy from: inflateBuffer while a deflated chunk is being drained, or the
    * stored chunk itself.
    */
   private byte[] chunk;
   private int chunkEnd;
   private final byte[] header;
   private final byte[] inflateBuffer;
   private int readPos;
   /**
    * Sticky once set, by reaching the end of data or by close, so fillChunk is not called again.
    */
   private boolean eof;
   /**
    * True while the inflater holds a chunk that may still produce output; fillChunk calls
    * inflateNext only then.
    */
   private boolean inflating;
   private static final cmg LOG = cmg.k("com/google/android/mosey/compression/ChunkedInflaterInputStream");

   public ChunkedInflaterInputStream(InputStream source, ProgressListener stats) {
      this.source = source;
      this.stats = stats;
      this.inflater = new Inflater();
      this.chunk = new byte[0];
      this.header = new byte[4];
      this.inflateBuffer = new byte[8192];
   }

   private boolean fillChunk() throws IOException {
      // After a deflated chunk loads, the loop calls inflateNext; when that chunk's inflater
      // finishes, the loop reads the next chunk. A stored chunk returns true at once because its
      // bytes are already readable.
      while (!this.inflating || !this.inflateNext()) {
         if (!this.readChunk()) {
            return false;
         }

         if (!this.inflating) {
            return true;
         }
      }

      return true;
   }

   private boolean inflateNext() throws IOException {
      Inflater inflater = this.inflater;
      try {
         while (!inflater.finished()) {
            int bytesDecompressed = inflater.inflate(this.inflateBuffer);
            if (bytesDecompressed > 0) {
               this.chunk = this.inflateBuffer;
               this.chunkEnd = bytesDecompressed;
               this.readPos = 0;
               this.stats.onProgress((long)bytesDecompressed);
               return true;
            }

            // An empty chunk, as the sender's last forced chunk after a flush, finishes with no output.
            if (inflater.needsInput() && !inflater.finished()) {
               throw new IOException("Inflater needs more input than provided in the chunk");
            }
         }
      } catch (DataFormatException e) {
         throw new IOException("Data format error during inflation", e);
      }

      this.inflating = false;
      return false;
   }

   private final boolean readChunk() throws IOException {
      try {
         crs.a(this.source, this.header);
      } catch (EOFException e) {
         ((cmf) ((cmf) LOG.g()).g(e).I(242)).o("Failed to read chunk size prefix due to EOF");
         return false;
      }

      ByteBuffer wrapped = ByteBuffer.wrap(this.header);
      ByteBuffer header = wrapped.order(ByteOrder.BIG_ENDIAN);
      // A zero top byte marks a deflated chunk; otherwise the top byte is masked off and the data is stored as is.
      boolean isAlreadyCompressed = header.get(0) == 0;
      // Example: prefix 00 00 01 00 is a 256-byte deflated chunk, while 80 00 01 00 becomes 00 00
      // 01 00 after masking and is a 256-byte stored chunk.
      int chunkSize;
      if (isAlreadyCompressed) {
         chunkSize = header.getInt();
      } else {
         header.put(0, (byte)0);
         chunkSize = header.getInt();
      }

      if (chunkSize < 0) {
         throw new IOException("Invalid chunk size: " + chunkSize);
      } else if (chunkSize == 0) {
         // A zero length ends the data: fillChunk returns false and the reader sets eof.
         return false;
      } else {
         ByteArrayOutputStream rawStream = new ByteArrayOutputStream(Math.min(chunkSize, 8192));
         byte[] readBuffer = new byte[8192];
         int totalBytesRead = 0;

         // Reads exactly chunkSize bytes in pieces of up to 8192; a stream that ends early is an
         // error, not a short chunk.
         while(totalBytesRead < chunkSize) {
            int bytesToRead = Math.min(readBuffer.length, chunkSize - totalBytesRead);
            int bytesRead = this.source.read(readBuffer, 0, bytesToRead);
            if (bytesRead == -1) {
               throw new IOException("Unexpected end of stream while reading chunk data");
            }

            rawStream.write(readBuffer, 0, bytesRead);
            totalBytesRead += bytesRead;
         }

         byte[] rawChunk = rawStream.toByteArray();
         Inflater inflater = this.inflater;
         inflater.reset();
         this.readPos = 0;
         if (isAlreadyCompressed) {
            inflater.setInput(rawChunk, 0, rawChunk.length);
            this.inflating = true;
            this.chunk = this.inflateBuffer;
            // chunkEnd 0 leaves nothing readable yet, so fillChunk goes on to call inflateNext.
            this.chunkEnd = 0;
            return true;
         }

         this.inflating = false;
         this.chunk = rawChunk;
         this.chunkEnd = rawChunk.length;
         if (this.chunkEnd != 0) {
            this.stats.onProgress((long)this.chunkEnd);
         }

         return true;
      }
   }

   @Override
   public void close() throws IOException {
      // eof is set first so later reads never reach fillChunk and the ended inflater; bytes
      // already in chunk are still returned.
      this.eof = true;
      this.inflater.end();
      this.source.close();
      super.close();
   }

   @Override
   public int read(byte[] b, int off, int len) throws IOException {
      if (off < 0 || len < 0 || len > b.length - off) {
         throw new IndexOutOfBoundsException();
      } else if (len == 0) {
         return 0;
      } else {
         int totalRead = 0;
         // Keeps filling until len bytes are copied or the data ends, so a count below len means
         // the end was reached.
         while(totalRead < len) {
            int bytesAvailable = this.chunkEnd - this.readPos;
            if (bytesAvailable <= 0) {
               if (!this.eof && this.fillChunk()) {
                  continue;
               }

               this.eof = true;
               break;
            }

            int bytesToCopy = Math.min(len - totalRead, bytesAvailable);
            System.arraycopy(this.chunk, this.readPos, b, off + totalRead, bytesToCopy);
            this.readPos += bytesToCopy;
            totalRead += bytesToCopy;
         }

         // Returns -1 only when nothing was copied; a partial read at the end returns its count,
         // and the next call returns -1.
         return totalRead == 0 && this.eof ? -1 : totalRead;
      }
   }

   @Override
   public int read() throws IOException {
      while (this.readPos >= this.chunkEnd) {
         if (this.eof || !this.fillChunk()) {
            this.eof = true;
            return -1;
         }
      }

      return this.chunk[this.readPos++] & 255;
   }
}
