/*
 * Parses an item-information box as a full box and keeps only its nested boxes that are item info
 * entries. On write, it patches the stored entry count in the output bytes before the parent
 * write.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class ItemInfoBox extends FullBox {
  public final List entries;
  private final int entryCountValue;
  public ItemInfoBox(BoxHeader header, ByteBuffer buffer) throws IOException {
    super(header, "iinf", buffer);
    int entryCountValue = this.version;
    // Version 0 stores an unsigned 16-bit count, e.g. 0xFFFF reads as 65535; later versions store
    // a 32-bit one.
    this.entryCountValue = entryCountValue == 0 ? buffer.getShort() & 65535 : buffer.getInt();
    Iterable boxes = IsoBoxUtil.readBoxes(buffer);
    ArrayList list = new ArrayList();
    for (Object box : boxes) {
      if (box instanceof ItemInfoEntry) {
        list.add(box);
      }
    }
    this.entries = list;
  }

  @Override
  protected final void writeContent(BoxWriteBuffer output, DataOutputStream dataOutput) throws IOException {
    // Wrapping shares the array, so the absolute puts below change output.bytes in place.
    ByteBuffer buffer = ByteBuffer.wrap(output.bytes);
    // The entry count follows the version and flags.
    int index = this.header.position + this.header.headerSize + 4;
    if (this.version == 0) {
      // Writes one more than the parsed count, e.g. 3 becomes 4.
      buffer.putShort(index, (short) (this.entryCountValue + 1));
    } else {
      buffer.putInt(index, this.entryCountValue + 1);
    }
    super.writeContent(output, dataOutput);
  }
}
