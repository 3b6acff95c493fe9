package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * An iloc box. It is written anew: every item with its (possibly moved) offsets, then
 * {@link #appendedItem} when one is set. {@link #metaPosition} and {@link #sizeShift} say which
 * offsets lie behind the growing meta box and by how much they move.
 */
public final class ItemLocationBox extends FullBox {
  public final int offsetSize;
  public final int lengthSize;
  public final int baseOffsetSize;
  public final int indexSize;
  public ItemLocation[] items;
  public ItemLocation appendedItem;
  public int metaPosition;
  public int sizeShift;

  public ItemLocationBox(BoxHeader header, ByteBuffer buffer) throws IOException {
    super(header, "iloc", buffer);
    int sizes = buffer.get() & 0xFF;
    offsetSize = sizes >> 4;
    lengthSize = sizes & 15;
    sizes = buffer.get() & 0xFF;
    baseOffsetSize = sizes >> 4;
    indexSize = version > 0 ? sizes & 15 : 0;
    int count = version < 2 ? buffer.getShort() & 0xFFFF : buffer.getInt();
    items = new ItemLocation[count];
    for (int i = 0; i < count; i++) {
      items[i] = new ItemLocation(this, buffer);
    }
  }

  public int maxItemId() {
    int max = appendedItem != null ? appendedItem.itemId : 0;
    for (ItemLocation item : items) {
      max = Math.max(max, item.itemId);
    }
    return max;
  }

  /**
   * The bytes one added item of one extent takes; the Motion Photo writer asks before it sets
   * {@link #appendedItem}.
   */
  public int payloadSize() {
    return (version < 2 ? 2 : 4) + (version > 0 ? 2 : 0) + 2 + baseOffsetSize + 2
        + indexSize + offsetSize + lengthSize;
  }

  /** A file-offset item with one extent, using the base offset when the box has that field. */
  public ItemLocation newItemLocation(int itemId, int offset, int length) throws IOException {
    if ((baseOffsetSize == 0 && offsetSize == 0) || lengthSize == 0) {
      throw new IOException("iloc has no field for the offset or length of a new item");
    }
    ItemLocation item =
        new ItemLocation(this, itemId, (short) 0, (short) 0, baseOffsetSize > 0 ? offset : 0);
    item.extents =
        new ItemExtent[] {new ItemExtent(item, 0, baseOffsetSize > 0 ? 0 : offset, length)};
    return item;
  }

  @Override
  public int size() {
    return appendedItem == null ? 0 : entrySize(appendedItem);
  }

  @Override
  protected void writeContent(BoxWriteBuffer output, DataOutputStream dataOutput)
      throws IOException {
    dataOutput.writeInt(version << 24 | flags);
    dataOutput.write(offsetSize << 4 | lengthSize);
    dataOutput.write(baseOffsetSize << 4 | indexSize);
    int count = items.length + (appendedItem != null ? 1 : 0);
    if (version < 2) {
      dataOutput.writeShort(count);
    } else {
      dataOutput.writeInt(count);
    }
    for (ItemLocation item : items) {
      writeItem(item, dataOutput);
    }
    if (appendedItem != null) {
      writeItem(appendedItem, dataOutput);
    }
    output.position = header.length;
  }

  private int entrySize(ItemLocation item) {
    return (version < 2 ? 2 : 4) + (version > 0 ? 2 : 0) + 2 + baseOffsetSize + 2
        + item.extents.length * (indexSize + offsetSize + lengthSize);
  }

  private void writeItem(ItemLocation item, DataOutputStream dataOutput) throws IOException {
    if (version < 2) {
      dataOutput.writeShort(item.itemId);
    } else {
      dataOutput.writeInt(item.itemId);
    }
    if (version > 0) {
      dataOutput.writeShort(item.constructionMethod);
    }
    dataOutput.writeShort(item.dataReferenceIndex);
    IsoBoxUtil.writeSizedInt(dataOutput, baseOffsetSize, item.baseOffset);
    dataOutput.writeShort(item.extents.length);
    for (ItemExtent extent : item.extents) {
      IsoBoxUtil.writeSizedInt(dataOutput, indexSize, extent.index);
      IsoBoxUtil.writeSizedInt(dataOutput, offsetSize, extent.offset);
      IsoBoxUtil.writeSizedInt(dataOutput, lengthSize, extent.length);
    }
  }
}
