/*
 * One item entry of an item location box, with extents that link back to it. When parsing, the
 * owning box sets each field's width. The item ID is 16-bit before version 2 and 32-bit after. The
 * construction method is read only above version 0. The base offset and each extent's index,
 * offset and length use the box's configured byte sizes.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ItemLocation {
  final ItemLocationBox owner;
  public final int itemId;
  public final short constructionMethod;
  public final short dataReferenceIndex;
  public int baseOffset;
  public ItemExtent[] extents;

  public ItemLocation(ItemLocationBox owner, ByteBuffer buffer) throws IOException {
    // Arguments are evaluated left to right, so the fields are read in their stored order.
    this(owner, owner.version < 2 ? buffer.getShort() : buffer.getInt(), owner.version > 0 ? buffer.getShort() : (short) 0, buffer.getShort(), (int) IsoBoxUtil.readSizedInt(buffer, owner.baseOffsetSize));
    // The char cast reads the count as unsigned, e.g. 0xFFFF gives 65535.
    int extentCount = (char) buffer.getShort();
    ItemExtent[] extents = new ItemExtent[extentCount];
    for(int i = 0; i < extentCount; ++i) {
      ItemExtent extent = new ItemExtent(this, (int) IsoBoxUtil.readSizedInt(buffer, owner.indexSize), (int) IsoBoxUtil.readSizedInt(buffer, owner.offsetSize), (int) IsoBoxUtil.readSizedInt(buffer, owner.lengthSize));
      extents[i] = extent;
    }
    this.extents = extents;
  }

  public ItemLocation(ItemLocationBox owner, int itemId, short constructionMethod, short dataReferenceIndex, int baseOffset) {
    // Starts with no extents; they are assigned after construction.
    this.extents = new ItemExtent[0];
    this.owner = owner;
    this.itemId = itemId;
    this.constructionMethod = constructionMethod;
    this.dataReferenceIndex = dataReferenceIndex;
    this.baseOffset = baseOffset;
  }
}
