/*
 * Wraps an output stream so that each write notifies every listener once the wrapped stream has
 * accepted it. The listeners are not told how many bytes were written. Closing the stream shuts
 * the listeners before the wrapped stream.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;

public final class NotifyingOutputStream extends DelegatingOutputStream {

  public static final int ZERO = 0;
  private final List<OutputListener> listeners;

  public NotifyingOutputStream(OutputStream outputStream, List<OutputListener> outputListeners) {
    super(outputStream);
    listeners = outputListeners;
    ProcessUtil.checkArgument(true, "Output was null");
  }

  @Override
  public final void close() throws IOException {
    // An exception from a listener's close is swallowed, so later listeners and the wrapped stream
    // still close.
    for (OutputListener outputListener : listeners) {
      try {
        outputListener.close();
      } catch (Throwable th) {
        // no-op.
      }
    }
    super.close();
  }

  @Override
  public final void write(byte[] b) throws IOException {
    // The write comes before any notification, so if the wrapped stream throws, no listener hears
    // of that write.
    out.write(b);
    for (OutputListener outputListener : listeners) {
      int length = b.length;
      outputListener.onWrite();
    }
  }

  @Override
  public final void write(int value) throws IOException {
    out.write(value);
    Iterator<OutputListener> it = listeners.iterator();
    while (it.hasNext()) {
      it.next().onWrite();
    }
  }

  @Override
  public final void write(byte[] b, int off, int len) throws IOException {
    out.write(b, off, len);
    Iterator<OutputListener> it = listeners.iterator();
    while (it.hasNext()) {
      it.next().onWrite();
    }
  }
}
