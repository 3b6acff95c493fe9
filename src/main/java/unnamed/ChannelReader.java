/*
 * Wraps a FileChannel as a SeekableByteChannel, passing each call straight to it, so code written
 * against the seekable interface reads and writes the same file through one shared position.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.SeekableByteChannel;

/** A file channel read at positions the caller sets. */
public final class ChannelReader implements SeekableByteChannel {
  public final FileChannel channel;

  public ChannelReader(FileChannel channel) {
    this.channel = channel;
  }

  @Override
  public int read(ByteBuffer buffer) throws IOException {
    // Reads from the channel's current position and moves it on by the count returned, or returns
    // -1 at end of file.
    return channel.read(buffer);
  }

  @Override
  public int write(ByteBuffer buffer) throws IOException {
    return channel.write(buffer);
  }

  @Override
  public long position() throws IOException {
    return channel.position();
  }

  @Override
  public ChannelReader position(long position) throws IOException {
    channel.position(position);
    return this;
  }

  @Override
  public long size() throws IOException {
    return channel.size();
  }

  @Override
  public ChannelReader truncate(long size) throws IOException {
    channel.truncate(size);
    return this;
  }

  @Override
  public boolean isOpen() {
    return channel.isOpen();
  }

  @Override
  public void close() throws IOException {
    channel.close();
  }
}
