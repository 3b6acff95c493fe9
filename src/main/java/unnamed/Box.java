package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A box of a HEIF file read by IsoBoxUtil.readBoxes. Writing copies the source bytes through
 * {@link BoxWriteBuffer}, with the header's size grown by {@link #size()} and {@link #data}
 * appended to the payload.
 */
public abstract class Box {
  public final BoxHeader header;
  /** Bytes added at the end of the payload when the box is written. */
  public byte[] data = new byte[0];

  protected Box(BoxHeader header) {
    this.header = header;
  }

  /** How many bytes the box grows by when written. */
  public int size() {
    return data.length;
  }

  public final void write(BoxWriteBuffer output, DataOutputStream dataOutput) throws IOException {
    output.copyTo(dataOutput, header.position);
    long boxSize = (long) header.length - header.position + size();
    if (header.headerSize == 16) {
      dataOutput.writeInt(1);
      dataOutput.writeInt(header.type);
      dataOutput.writeLong(boxSize);
    } else {
      dataOutput.writeInt((int) boxSize);
      dataOutput.writeInt(header.type);
    }
    output.position = header.position + header.headerSize;
    writeContent(output, dataOutput);
  }

  /** Writes the payload: the source bytes up to the box's end, then {@link #data}. */
  protected void writeContent(BoxWriteBuffer output, DataOutputStream dataOutput)
      throws IOException {
    output.copyTo(dataOutput, header.length);
    dataOutput.write(data);
  }
}
