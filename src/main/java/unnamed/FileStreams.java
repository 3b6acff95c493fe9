package unnamed;

import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

/** The channel of a file stream, under the name the media code uses. */
public final class FileStreams {
  private FileStreams() {}

  public static FileChannel channelOf(FileOutputStream stream) {
    return stream.getChannel();
  }
}
