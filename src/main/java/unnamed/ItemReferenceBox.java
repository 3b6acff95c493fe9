/*
 * Parses an iref box's child references into int arrays and, on write, appends a copy of each
 * reference leaving toItemId with its from-item changed to fromItemId. size() and writeContent
 * both work from copied(), so the reported growth matches the bytes written. Set fromItemId and
 * toItemId before either is called.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * An iref box. When written, every reference from item {@link #toItemId} is repeated for item
 * {@link #fromItemId}, so an added item refers to what the item it copies refers to.
 */
public final class ItemReferenceBox extends FullBox {
  /** Each reference: its type, from-item and to-items. */
  private final List<int[]> references = new ArrayList<>();
  public int fromItemId;
  public Integer toItemId;

  public ItemReferenceBox(BoxHeader header, ByteBuffer buffer) throws IOException {
    super(header, "iref", buffer);
    // Each child needs at least its 8-byte size and type; parsing stops at a size below 8 or one
    // running past the limit, leaving later bytes unread.
    while (buffer.remaining() >= 8) {
      int start = buffer.position();
      int size = buffer.getInt();
      int type = buffer.getInt();
      if (size < 8 || start + size > buffer.limit()) {
        break;
      }
      // Version 0 stores item ids as unsigned 16-bit values, later versions as 32-bit ones.
      int from = version == 0 ? buffer.getShort() & 0xFFFF : buffer.getInt();
      int count = buffer.getShort() & 0xFFFF;
      int[] reference = new int[count + 2];
      reference[0] = type;
      reference[1] = from;
      for (int i = 0; i < count; i++) {
        reference[i + 2] = version == 0 ? buffer.getShort() & 0xFFFF : buffer.getInt();
      }
      references.add(reference);
      // Jumping to the declared end skips any extra bytes inside a child.
      buffer.position(start + size);
    }
  }

  private List<int[]> copied() {
    List<int[]> copies = new ArrayList<>();
    // With no toItemId set nothing is copied, so the box keeps only its original references.
    if (toItemId == null) {
      return copies;
    }
    for (int[] reference : references) {
      if (reference[1] == toItemId) {
        int[] copy = reference.clone();
        copy[1] = fromItemId;
        copies.add(copy);
      }
    }
    return copies;
  }

  @Override
  public int size() {
    int idSize = version == 0 ? 2 : 4;
    int growth = data.length;
    for (int[] reference : copied()) {
      // Each copy adds size, type, from-id, count and to-ids; for version 0 with two to-items that
      // is 8 + 2 + 2 + 2 × 2 = 16 bytes.
      growth += 8 + idSize + 2 + (reference.length - 2) * idSize;
    }
    return growth;
  }

  @Override
  protected void writeContent(BoxWriteBuffer output, DataOutputStream dataOutput)
      throws IOException {
    // The copied references follow whatever the base class writes.
    super.writeContent(output, dataOutput);
    int idSize = version == 0 ? 2 : 4;
    for (int[] reference : copied()) {
      dataOutput.writeInt(8 + idSize + 2 + (reference.length - 2) * idSize);
      dataOutput.writeInt(reference[0]);
      for (int i = 1; i < reference.length; i++) {
        // The count sits between the from-id and the to-items, so it is written just before the
        // first to-item.
        if (i == 2) {
          dataOutput.writeShort(reference.length - 2);
        }
        if (idSize == 2) {
          dataOutput.writeShort(reference[i]);
        } else {
          dataOutput.writeInt(reference[i]);
        }
      }
      // A reference with no to-items never reaches index 2 in the loop, so its zero count is
      // written here.
      if (reference.length == 2) {
        dataOutput.writeShort(0);
      }
    }
  }
}
