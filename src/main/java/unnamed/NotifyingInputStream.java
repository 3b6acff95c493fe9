/*
 * Wraps an input stream so that each read that does not hit end of stream tells every listener,
 * whether it is single-byte or bulk. The listeners learn only that a read happened, not how many
 * bytes it returned. Closing the stream closes every listener first and the wrapped stream last.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class NotifyingInputStream extends DelegatingInputStream {

  public static final int ZERO = 0;
  private final List<InputListener> listeners;

  public NotifyingInputStream(InputStream inputStream, List<InputListener> inputListeners) {
    super(inputStream);
    listeners = inputListeners;
    ProcessUtil.checkArgument(true, "Input was null");
  }

  @Override
  public final void close() throws IOException {
    // A listener that fails to close is ignored, so the remaining listeners and the wrapped stream
    // still close.
    for (InputListener inputListener : listeners) {
      try {
        inputListener.close();
      } catch (Throwable th) {
        // no-op.
      }
    }
    super.close();
  }

  @Override
  public final int read() throws IOException {
    int read = in.read();
    // Only -1 is filtered out, so a bulk read that returns 0 bytes still notifies the listeners.
    if (read != -1) {
      for (InputListener inputListener : listeners) {
        inputListener.onRead();
      }
    }
    return read;
  }

  @Override
  public final int read(byte[] b) throws IOException {
    int read = in.read(b);
    if (read != -1) {
      for (InputListener inputListener : listeners) {
        inputListener.onRead();
      }
    }
    return read;
  }

  @Override
  public final int read(byte[] b, int off, int len) throws IOException {
    int read = in.read(b, off, len);
    if (read != -1) {
      for (InputListener inputListener : listeners) {
        inputListener.onRead();
      }
    }
    return read;
  }
}
