package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A meta box. In a HEIF file (IsoBoxUtil) it holds the item boxes as {@link #children} and grows
 * by what they grow. In an MP4's moov (Mp4LocationWriter) it is the QuickTime metadata box:
 * keys and ilst give the keyed and the iTunes-style values.
 */
public final class MetaBox extends FullBox {
  public final List children;
  private final List<Object[]> items = new ArrayList<>();
  private final List<String> keys = new ArrayList<>();

  public MetaBox(BoxHeader header, ByteBuffer buffer) throws IOException {
    super(header, "meta", buffer);
    children = IsoBoxUtil.readBoxes(buffer);
  }

  /**
   * The metadata of an MP4: {@code payload} is the box's payload, with or without the version
   * and flags that the ISO form has and the QuickTime form lacks.
   */
  MetaBox(BoxHeader header, ByteBuffer payload, boolean mp4) {
    super(header);
    children = new ArrayList();
    if (payload.remaining() >= 8 && payload.getInt(payload.position() + 4) != 0x68646c72) {
      payload.position(payload.position() + 4); // version and flags before the first child
    }
    while (payload.remaining() >= 8) {
      int size = payload.getInt();
      int type = payload.getInt();
      if (size < 8 || size - 8 > payload.remaining()) {
        break;
      }
      ByteBuffer child = payload.slice();
      child.limit(size - 8);
      payload.position(payload.position() + size - 8);
      if (type == 0x6b657973) { // keys
        readKeys(child);
      } else if (type == 0x696c7374) { // ilst
        readItems(child);
      }
    }
  }

  public static String fourcc() {
    return "meta";
  }

  /** The values by key name ("com.apple.quicktime.location.ISO6709", ...). */
  public Map<String, MetadataValue> getKeyedMeta() {
    Map<String, MetadataValue> values = new HashMap<>();
    for (Object[] item : items) {
      int index = (Integer) item[0];
      if (index >= 1 && index <= keys.size()) {
        values.put(keys.get(index - 1), (MetadataValue) item[1]);
      }
    }
    return values;
  }

  /** The values by item type, as the iTunes-style list of udta/meta has them. */
  public Map<Integer, MetadataValue> getItunesMeta() {
    Map<Integer, MetadataValue> values = new HashMap<>();
    for (Object[] item : items) {
      values.put((Integer) item[0], (MetadataValue) item[1]);
    }
    return values;
  }

  @Override
  public int size() {
    int growth = data.length;
    for (Object child : children) {
      growth += ((Box) child).size();
    }
    return growth;
  }

  @Override
  protected void writeContent(BoxWriteBuffer output, DataOutputStream dataOutput)
      throws IOException {
    for (Object child : children) {
      ((Box) child).write(output, dataOutput);
    }
    super.writeContent(output, dataOutput);
  }

  private void readKeys(ByteBuffer buffer) {
    if (buffer.remaining() < 8) {
      return;
    }
    buffer.getInt(); // version and flags
    int count = buffer.getInt();
    for (int i = 0; i < count && buffer.remaining() >= 8; i++) {
      int size = buffer.getInt();
      buffer.getInt(); // namespace, "mdta"
      if (size < 8 || size - 8 > buffer.remaining()) {
        return;
      }
      byte[] name = new byte[size - 8];
      buffer.get(name);
      keys.add(new String(name, StandardCharsets.UTF_8));
    }
  }

  /** Each ilst child is typed by its key index (or item type) and holds a data box. */
  private void readItems(ByteBuffer buffer) {
    while (buffer.remaining() >= 8) {
      int size = buffer.getInt();
      int index = buffer.getInt();
      if (size < 8 || size - 8 > buffer.remaining()) {
        return;
      }
      int end = buffer.position() + size - 8;
      if (size >= 24 && buffer.getInt(buffer.position() + 4) == 0x64617461) { // data
        int dataSize = buffer.getInt();
        buffer.getInt(); // "data"
        int dataType = buffer.getInt() & 0xFFFFFF;
        buffer.getInt(); // locale
        int valueLength = Math.min(dataSize - 16, end - buffer.position());
        if (valueLength >= 0) {
          byte[] value = new byte[valueLength];
          buffer.get(value);
          items.add(new Object[] {index, new MetadataValue(dataType, value)});
        }
      }
      buffer.position(end);
    }
  }
}
