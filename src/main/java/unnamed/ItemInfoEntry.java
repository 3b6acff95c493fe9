package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/** An infe box: an item's id, type and, for "mime" items, content type. */
public final class ItemInfoEntry extends FullBox {
  public final int itemId;
  public final String itemType;
  public final String contentType;

  public ItemInfoEntry(BoxHeader header, ByteBuffer buffer) throws IOException {
    super(header, "infe", buffer);
    if (version >= 2) {
      itemId = version == 2 ? buffer.getShort() & 0xFFFF : buffer.getInt();
      buffer.getShort(); // protection index
      byte[] type = new byte[4];
      buffer.get(type);
      itemType = new String(type, StandardCharsets.ISO_8859_1);
      readString(buffer); // item name
      contentType = itemType.equals("mime") ? readString(buffer) : null;
    } else {
      itemId = buffer.getShort() & 0xFFFF;
      buffer.getShort(); // protection index
      itemType = null;
      readString(buffer); // item name
      contentType = readString(buffer);
    }
  }

  /** A NUL-terminated string, or what is left of the box when the NUL is missing. */
  private static String readString(ByteBuffer buffer) {
    StringBuilder text = new StringBuilder();
    while (buffer.hasRemaining()) {
      int c = buffer.get() & 0xFF;
      if (c == 0) {
        break;
      }
      text.append((char) c);
    }
    return text.toString();
  }
}
