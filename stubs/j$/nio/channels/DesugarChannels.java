/* Stands in for Google desugar_jdk_libs (j$): forwards to the java.* API that Android 15 has. */
package j$.nio.channels;

import java.nio.channels.FileChannel;

public final class DesugarChannels {
  private DesugarChannels() {}

  /** The platform's FileChannel needs no conversion. */
  public static FileChannel convertMaybeLegacyFileChannelFromLibrary(FileChannel channel) {
    return channel;
  }
}
