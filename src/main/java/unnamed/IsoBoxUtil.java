package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class IsoBoxUtil {

  public IsoBoxUtil() {}

  public IsoBoxUtil(int ignored) {}

  public static final void writeSizedInt(DataOutputStream stream, int size, int value) throws IOException {
    switch (size) {
      case 0:
          return;
      case 1:
        stream.write(value);
        return;
      case 2:
        stream.writeShort(value);
        return;
      case 3:
        stream.write(value >> 16);
        stream.writeShort(value);
        return;
      case 4:
        stream.writeInt(value);
        return;
      default:
        throw new IOException("Not supported size");
    }
  }
  public static final int readSizedInt(ByteBuffer buffer, int size) throws IOException {
    switch (size) {
      case 0:
        return 0;
      case 1:
        return buffer.get() & 255;
      case 2:
        return buffer.getShort() & 65535;
      case 3:
        int b = buffer.get() & 255;
        return (b << 16) | (buffer.getShort() & 65535);
      case 4:
        return buffer.getInt();
      default:
        throw new IOException("Not supported size");
    }
  }

  public static final String readCString(ByteBuffer buffer) {
    StringBuffer result = new StringBuffer();
    while (true) {
      int c = buffer.get() & 255;
      if (c == 0) {
        return result.toString();
      }
      result.append((char) c);
    }
  }

  public static final void writeAsciiString(ByteBuffer buffer, String str) {
    buffer.put(str.getBytes(die.b));
  }

  public static final byte[] readBytes(ByteBuffer buffer, int count) {
      byte[] bytes = new byte[count];
      for (int i = 0; i < count; i++) {
          bytes[i] = buffer.get();
      }
      return bytes;
  }

  public static final boolean matchBytes(ByteBuffer buffer, byte[] expected) {
    for (int i = 0; i < expected.length; i++) {
      if (expected[i] != buffer.get()) {
        return false;
      }
    }

    return true;
  }

  public static final List readBoxes(ByteBuffer buffer) throws IOException {
    ArrayList list = new ArrayList();
    while (buffer.remaining() > 8) {
      BoxHeader header = readBoxHeader(buffer);
      ByteBuffer contentBuffer = buffer.duplicate();
      contentBuffer.limit(header.length);
      Object box = null;
      switch (header.type) {
        case 1835295092: // "mdat"
          box = new MediaDataBox(header);
          break;
        case 1768714083: // "iloc"
          box = new ItemLocationBox(header, contentBuffer);
          break;
        case 1836086884: // "moov"
          box = new MovieBox(header);
          break;
        case 1768517222: // "iinf"
          box = new ItemInfoBox(header, contentBuffer);
          break;
        case 1768842853: // "infe"
          box = new ItemInfoEntry(header, contentBuffer);
          break;
        case 1835365473: // "meta"
          box = new MetaBox(header, contentBuffer);
          break;
        case 1769104742: // "iref"
          box = new ItemReferenceBox(header, contentBuffer);
          break;
      }
      if (box != null) {
        list.add(box);
      }
      buffer.position(header.length);
    }
    return list;
  }

  public static final byte[] buildMotionPhotoXmp(int videoLength, String mimeType, int imagePadding, Long captureTimeUs) {
    long presentationTimestamp = captureTimeUs != null ? captureTimeUs.longValue() : -1L;
    String xmp = dhb.M("<x:xmpmeta xmlns:x=\"adobe:ns:meta/\" x:xmptk=\"Adobe XMP Core 5.1.0-jc003\">\n    |  <rdf:RDF xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\">\n    |    <rdf:Description rdf:about=\"\"\n    |        xmlns:GCamera=\"http://ns.google.com/photos/1.0/camera/\"\n    |        xmlns:Container=\"http://ns.google.com/photos/1.0/container/\"\n    |        xmlns:Item=\"http://ns.google.com/photos/1.0/container/item/\"\n    |        GCamera:MotionPhoto=\"1\"\n    |        GCamera:MotionPhotoVersion=\"1\"\n    |        GCamera:MotionPhotoCreator=\"com.google.android.mosey\"\n    |        GCamera:MotionPhotoPresentationTimestampUs=\"" + presentationTimestamp + "\">\n    |      <Container:Directory>\n    |        <rdf:Seq>\n    |          <rdf:li rdf:parseType=\"Resource\">\n    |            <Container:Item\n    |                Item:Mime=\"" + mimeType + "\"\n    |                Item:Semantic=\"Primary\"\n    |                Item:Length=\"0\"\n    |                Item:Padding=\"" + imagePadding + "\"/>\n    |          </rdf:li>\n    |          <rdf:li rdf:parseType=\"Resource\">\n    |            <Container:Item\n    |                Item:Mime=\"video/quicktime\"\n    |                Item:Semantic=\"MotionPhoto\"\n    |                Item:Length=\"" + videoLength + "\"\n    |                Item:Padding=\"0\"/>\n    |          </rdf:li>\n    |        </rdf:Seq>\n    |      </Container:Directory>\n    |    </rdf:Description>\n    |  </rdf:RDF>\n    |</x:xmpmeta>\n    |");
    return xmp.getBytes(die.a);
  }

  public static final BoxHeader readBoxHeader(ByteBuffer buffer) throws IOException {
    int currentPosition = buffer.position();
    int length = buffer.getInt();
    int type = buffer.getInt();
    switch (length) {
      case 0:
        // Box extends to the end of the buffer.
        return new BoxHeader(currentPosition, type, buffer.remaining(), 8);
      case 1:
        // 64-bit extended size follows the type.
        if (buffer.remaining() < 8) {
          throw new IOException("Invalid format at position [" + currentPosition + "]: boxType: " + type + ", not enough bytes for box header");
        }
        length = (int) buffer.getLong();
        if (length < 16) {
          throw new IOException("Invalid format at position [" + currentPosition + "]: real length: " + length + ", boxType: " + type);
        }
        return new BoxHeader(currentPosition, type, Math.min(length - 16, buffer.remaining()), 16);
      default:
        if (length < 8) {
          throw new IOException("Invalid format at position [" + currentPosition + "]: box length: " + length + ", boxType: " + type);
        }
        return new BoxHeader(currentPosition, type, Math.min(length - 8, buffer.remaining()), 8);
    }
  }

  public static final void writeMotionPhoto(DataOutputStream output, byte[] imageBytes, int videoLength, InputStream videoInput) {
    try {
    if (!(videoLength > 0 && videoLength < 104857600)) {
      throw new IllegalArgumentException("Failed requirement.");
    }
    List boxes = readBoxes(ByteBuffer.wrap(imageBytes));
    Object found = null;
    Iterator mdatIterator = boxes.iterator();
    Object mdatCandidate = null;
    while (mdatIterator.hasNext()) {
      Box box = (Box) mdatIterator.next();
      mdatCandidate = box instanceof MediaDataBox ? (MediaDataBox) box : (MediaDataBox) mdatCandidate;
      if (mdatCandidate != null) {
        break;
      }
    }
    MediaDataBox mdat = (MediaDataBox) mdatCandidate;
    if (mdat == null) {
      throw new IOException("mdat not found!");
    }
    Iterator metaIterator = boxes.iterator();
    Object metaCandidate = null;
    while (metaIterator.hasNext()) {
      Box box = (Box) metaIterator.next();
      metaCandidate = box instanceof MetaBox ? (MetaBox) box : (MetaBox) metaCandidate;
      if (metaCandidate != null) {
        break;
      }
    }
    MetaBox meta = (MetaBox) metaCandidate;
    if (meta == null) {
      throw new IOException("meta not found!");
    }
    Iterator iinfIterator = meta.children.iterator();
    Object iinfCandidate = null;
    while (iinfIterator.hasNext()) {
      Box box = (Box) iinfIterator.next();
      iinfCandidate = box instanceof ItemInfoBox ? (ItemInfoBox) box : (ItemInfoBox) iinfCandidate;
      if (iinfCandidate != null) {
        break;
      }
    }
    ItemInfoBox iinf = (ItemInfoBox) iinfCandidate;
    if (iinf == null) {
      throw new IOException("iinf not found!");
    }
    Iterator ilocIterator = meta.children.iterator();
    Object ilocCandidate = null;
    while (ilocIterator.hasNext()) {
      Box box = (Box) ilocIterator.next();
      ilocCandidate = box instanceof ItemLocationBox ? (ItemLocationBox) box : (ItemLocationBox) ilocCandidate;
      if (ilocCandidate != null) {
        break;
      }
    }
    ItemLocationBox iloc = (ItemLocationBox) ilocCandidate;
    if (iloc == null) {
      throw new IOException("iloc not found!");
    }
    Iterator irefIterator = meta.children.iterator();
    Object irefCandidate = null;
    while (irefIterator.hasNext()) {
      Box box = (Box) irefIterator.next();
      irefCandidate = box instanceof ItemReferenceBox ? (ItemReferenceBox) box : (ItemReferenceBox) irefCandidate;
      if (irefCandidate != null) {
        break;
      }
    }
    ItemReferenceBox iref = (ItemReferenceBox) irefCandidate;
    if (iref == null) {
      throw new IOException("iref not found!");
    }
    Iterator xmpIterator = iinf.entries.iterator();
    Object entryXmp = null;
    while (true) {
      if (!xmpIterator.hasNext()) {
        entryXmp = null;
        break;
      }
      entryXmp = xmpIterator.next();
      ItemInfoEntry entry = (ItemInfoEntry) entryXmp;
      if (dgr.e(entry.contentType, "application/rdf+xml")) {
        break;
      }
    }
    ItemInfoEntry xmpEntry = (ItemInfoEntry) entryXmp;
    Integer xmpItemId = xmpEntry != null ? Integer.valueOf(xmpEntry.itemId) : null;
    Iterator exifIterator = iinf.entries.iterator();
    Object entryExif = null;
    while (true) {
      if (!exifIterator.hasNext()) {
        entryExif = null;
        break;
      }
      entryExif = exifIterator.next();
      ItemInfoEntry entry = (ItemInfoEntry) entryExif;
      if (dgr.e(entry.itemType, "Exif")) {
        break;
      }
    }
    ItemInfoEntry exifEntry = (ItemInfoEntry) entryExif;
    if (exifEntry != null) {
      ItemLocation[] items = iloc.items;
      int length = items.length;
      int index = 0;
      while (true) {
        if (index >= length) {
          break;
        }
        ItemLocation itemLocation = items[index];
        if (itemLocation.itemId == exifEntry.itemId) {
          found = itemLocation;
          break;
        }
        index++;
      }
      ItemLocation exifLocation = (ItemLocation) found;
      found = null;
      if (exifLocation != null && exifLocation.extents.length != 0) {
        ItemExtent ext = exifLocation.extents[0];
        ExifRange exifContentBox = new ExifRange(exifLocation.baseOffset + ext.offset, ext.length);
        ByteBuffer exifTIFFBuffer = ByteBuffer.wrap(imageBytes, exifContentBox.startPosition, exifContentBox.length);
        if (exifTIFFBuffer != null && exifTIFFBuffer.getInt() == ExifReader.exifHeaderBytes.length && matchBytes(exifTIFFBuffer, ExifReader.exifHeaderBytes)) {
          found = exifTIFFBuffer;
        }
      }
    }
    ByteBuffer exifBuffer = (ByteBuffer) found;
    Long captureTimeUs = exifBuffer != null ? ExifReader.readCaptureTimeMicros(exifBuffer) : null;
    int xmpNewItemId = iloc.maxItemId() + 1;
    mdat.data = buildMotionPhotoXmp(videoLength, "image/heic", 8, captureTimeUs);
    ByteBuffer buffer = ByteBuffer.allocate(41);
    buffer.putInt(41);
    writeAsciiString(buffer, "infe");
    buffer.putInt(33554432);
    buffer.putShort((short) xmpNewItemId);
    buffer.putShort((short) 0);
    writeAsciiString(buffer, "mime");
    writeAsciiString(buffer, "\u0000application/rdf+xml\u0000");

    iinf.data = buffer.array();

    iref.fromItemId = xmpNewItemId;
    iref.toItemId = xmpItemId;
    iloc.metaPosition = meta.header.position;
    if (iloc.metaPosition < mdat.header.position) {
      iloc.sizeShift = iinf.size() + iref.size() + iloc.payloadSize();
    }
    int mdatSize = mdat.size();
    int sizeShift = iloc.sizeShift;
    int videoOffset = mdat.header.length + sizeShift;
    if (sizeShift != 0) {
      // Move every offset that lies behind the meta box by the growth of the meta box.
      ItemLocation[] locations = iloc.items;
      int itemCount = locations.length;
      for (int i = 0; i < itemCount; i++) {
        ItemLocation item = locations[i];
        if (item.baseOffset > item.owner.metaPosition) {
          item.baseOffset += item.owner.sizeShift;
        } else {
          ItemExtent[] itemExtents = item.extents;
          int extentCount = itemExtents.length;
          for (int j = 0; j < extentCount; j++) {
            ItemExtent extent = itemExtents[j];
            if (extent.owner.baseOffset + extent.offset > extent.owner.owner.metaPosition) {
              extent.offset += extent.owner.owner.sizeShift;
            }
          }
        }
      }
    }
    ItemLocation[] locations = iloc.items;
    int locationCount = locations.length;
    int xmpSlot = 0;
    while (true) {
      if (xmpSlot >= locationCount) {
        xmpSlot = -1;
        break;
      } else if (xmpItemId != null && locations[xmpSlot].itemId == xmpItemId.intValue()) {
        break;
      } else {
        xmpSlot++;
      }
    }
    int xmpIndex = xmpSlot;
    if (xmpIndex >= 0) {
      ItemLocation xmpLocation = iloc.items[xmpIndex];
      int copyItemId = iloc.maxItemId() + 1;
      ItemLocation copyLocation = new ItemLocation(xmpLocation.owner, copyItemId, xmpLocation.constructionMethod, xmpLocation.dataReferenceIndex, xmpLocation.baseOffset);
      ItemExtent[] sourceExtents = xmpLocation.extents;
      ItemExtent[] copiedExtents = new ItemExtent[sourceExtents.length];
      for (int j = 0; j < sourceExtents.length; j++) {
        copiedExtents[j] = new ItemExtent(copyLocation, sourceExtents[j].index, sourceExtents[j].offset, sourceExtents[j].length);
      }
      ItemExtent[] extents = copiedExtents;
      copyLocation.extents = extents;
      iloc.appendedItem = copyLocation;
      ItemLocation[] items = iloc.items;
      items[xmpIndex] = iloc.newItemLocation(xmpItemId.intValue(), videoOffset, mdatSize);
    } else {
      iloc.appendedItem = iloc.newItemLocation(iloc.maxItemId() + 1, videoOffset, mdatSize);
    }
    BoxWriteBuffer writeBuffer = new BoxWriteBuffer(imageBytes);
    Iterator boxIterator = boxes.iterator();
    while (boxIterator.hasNext()) {
      Box box = (Box) boxIterator.next();
      box.write(writeBuffer, output);
    }
    output.write(writeBuffer.bytes, writeBuffer.position, imageBytes.length - writeBuffer.position);
    output.writeInt(videoLength + 8);
    output.writeBytes("mdat");
    cgf.d(videoInput, output);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static SharedPreferences getStickyAccountPreferences(Context context) {
    return context.getSharedPreferences("PhenotypeStickyAccount", 0);
  }

  public static void addCompletionListener(ckg future) {
    future.m(new qc(future, 17, null), cji.INSTANCE);
  }

  // Stores the value only while the slot is still empty; retries on spurious failures.
  public static boolean compareAndSetIfNull(AtomicReferenceArray array, int index, Object value) {
    do {
      if (array.compareAndSet(index, null, value)) {
        return true;
      }
    } while (array.get(index) == null);
    return false;
  }

  public static final boolean isEmptyList(List list) {
    return ListUtils.isEmpty(list);
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
