package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

/** A box whose payload starts with a one-byte version and three bytes of flags. */
public abstract class FullBox extends Box {
  public final int version;
  public final int flags;

  protected FullBox(BoxHeader header, String type, ByteBuffer buffer) throws IOException {
    super(header);
    if (!header.fourcc.equals(type)) {
      throw new IOException("Expected a " + type + " box, found " + header.fourcc);
    }
    int versionAndFlags = buffer.getInt();
    this.version = versionAndFlags >>> 24;
    this.flags = versionAndFlags & 0xFFFFFF;
  }

  /** A box of the given header whose payload has no version and flags. */
  protected FullBox(BoxHeader header) {
    super(header);
    this.version = 0;
    this.flags = 0;
  }
}
