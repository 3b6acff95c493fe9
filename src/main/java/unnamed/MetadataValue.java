package unnamed;

import java.nio.charset.StandardCharsets;

/** One value of an MP4's metadata list: its well-known data type and its bytes. */
public final class MetadataValue {
  public final int dataType;
  public final byte[] data;

  public MetadataValue(int dataType, byte[] data) {
    this.dataType = dataType;
    this.data = data;
  }

  /** The text of a UTF-8 (type 1) or UTF-16 (type 2) value; null for other types. */
  public String asString() {
    if (dataType == 1) {
      return new String(data, StandardCharsets.UTF_8);
    }
    if (dataType == 2) {
      return new String(data, StandardCharsets.UTF_16BE);
    }
    return null;
  }
}
