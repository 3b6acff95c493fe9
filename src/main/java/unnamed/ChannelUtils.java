package unnamed;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;
import kotlinx.coroutines.channels.ChannelResult;

/**
 * kotlinx.coroutines.channels.ChannelResult under a descriptive name: {@code new ChannelUtils(raw)}
 * boxes a raw result (for logging), and the statics read one (a raw result is a failure when it is a
 * ChannelResult.Failed, and carries a cause when it is a ChannelResult.Closed). The same name holds
 * the file-channel helpers of the media code (getChannel, readBytes, closeQuietly, skip).
 */
public final class ChannelUtils {
  private final Object holder;

  public ChannelUtils(Object holder) {
    this.holder = holder;
  }

  public static boolean isSuccess(Object result) {
    return !(result instanceof ChannelResult.Failed);
  }

  /** isSuccess under its short name. */
  public static boolean c(Object result) {
    return isSuccess(result);
  }

  /** isSuccess under another name. */
  public static boolean succeeded(Object result) {
    return isSuccess(result);
  }

  /** isSuccess under another name. */
  public static boolean isSent(Object result) {
    return isSuccess(result);
  }

  /** exceptionOrNull. */
  public static Throwable getFailure(Object result) {
    return result instanceof ChannelResult.Closed ? ((ChannelResult.Closed) result).cause : null;
  }

  public static FileChannel getChannel(FileInputStream stream) {
    return stream.getChannel();
  }

  /** Reads up to {@code size} bytes from the channel's position; the buffer is ready to read. */
  public static ByteBuffer readBytes(ReadableByteChannel channel, int size) throws IOException {
    ByteBuffer buffer = ByteBuffer.allocate(size);
    while (buffer.hasRemaining() && channel.read(buffer) != -1) {}
    buffer.flip();
    return buffer;
  }

  public static void closeQuietly(Closeable closeable) {
    if (closeable == null) {
      return;
    }
    try {
      closeable.close();
    } catch (IOException e) {
      // Nothing to do: the channel was only read.
    }
  }

  /** Moves the buffer's position on by up to {@code count} bytes; returns how many it moved. */
  public static int skip(ByteBuffer buffer, int count) {
    int skipped = Math.min(buffer.remaining(), count);
    buffer.position(buffer.position() + skipped);
    return skipped;
  }

  @Override
  public String toString() {
    if (holder instanceof ChannelResult.Closed) {
      return "Closed(" + ((ChannelResult.Closed) holder).cause + ")";
    }
    return holder instanceof ChannelResult.Failed ? "Failed" : "Value(" + holder + ")";
  }
}
