package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import kotlin.coroutines.Continuation;

public abstract class EntryInputStream extends InputStream {
   private final InputStream wrapped;

   public EntryInputStream(InputStream wrapped) {
      this.wrapped = wrapped;
   }

   public abstract EntryInfo openEntry() throws IOException;

   public abstract Object writeEntry(OutputStream out, Continuation continuation);

   @Override
   public int read() throws IOException {
      return this.wrapped.read();
   }

   // The wrapped stream reads the whole run, so a subclass that counts in read() is not called for
   // each byte of it.
   @Override
   public int read(byte[] buffer, int offset, int length) throws IOException {
      return this.wrapped.read(buffer, offset, length);
   }
}
