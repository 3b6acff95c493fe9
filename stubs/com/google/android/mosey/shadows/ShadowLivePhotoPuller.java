package com.google.android.mosey.shadows;

import com.google.android.mosey.livephoto.LivePhotoPuller;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the native library livephoto_puller_jni behind {@link LivePhotoPuller}, which the
 * host cannot load. It does the same job in Java: the content identifier that pairs a Live
 * Photo's image and video is the string tag 0x11 of the image's Apple maker note (in the Exif IFD
 * of a JPEG's APP1 segment or of a HEIC's Exif item) and the keyed QuickTime item
 * com.apple.quicktime.content.identifier of the video's moov/meta. Registered in
 * src/test/resources/robolectric.properties.
 */
@Implements(LivePhotoPuller.class)
public class ShadowLivePhotoPuller {
  static final String VIDEO_KEY = "com.apple.quicktime.content.identifier";
  private static final byte[] MAKER_NOTE_PREFIX =
      "Apple iOS\u0000\u0000\u0001MM".getBytes(StandardCharsets.ISO_8859_1);
  private static final byte[] EXIF_PREFIX = "Exif\u0000\u0000".getBytes(StandardCharsets.ISO_8859_1);

  @Implementation
  protected static void __staticInitializer__() {}

  @Implementation
  public static void writeImageContentId(String filePath, UUID contentId) throws IOException {
    byte[] jpeg = read(filePath);
    if (isHeif(jpeg)) {
      writeHeifContentId(filePath, jpeg, makerNote(contentId));
      return;
    }
    int[] exif = findExif(jpeg);
    byte[] tiff = exif == null
        ? new byte[] {'M', 'M', 0, 42, 0, 0, 0, 8, 0, 0, 0, 0, 0, 0}
        : Arrays.copyOfRange(jpeg, exif[0] + EXIF_PREFIX.length, exif[1]);
    byte[] payload = concat(EXIF_PREFIX, withMakerNote(tiff, makerNote(contentId)));
    if (payload.length + 2 > 0xFFFF) {
      throw new IOException("Exif segment too large");
    }
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // The new segment replaces the old one, or comes right after the start of image.
    int before = exif == null ? 2 : exif[0] - 4;
    int after = exif == null ? 2 : exif[1];
    out.write(jpeg, 0, before);
    out.write(new byte[] {(byte) 0xFF, (byte) 0xE1, (byte) ((payload.length + 2) >> 8),
        (byte) (payload.length + 2)});
    out.write(payload);
    out.write(jpeg, after, jpeg.length - after);
    Files.write(new File(filePath).toPath(), out.toByteArray());
  }

  @Implementation
  public static UUID readImageContentId(String filePath) throws IOException {
    byte[] image = read(filePath);
    byte[] tiffBytes;
    if (isHeif(image)) {
      int[] item = findHeifExif(image);
      tiffBytes = item == null ? null : Arrays.copyOfRange(image, item[0] + 4 + item[2], item[0] + item[1]);
    } else {
      int[] exif = findExif(image);
      tiffBytes = exif == null ? null : Arrays.copyOfRange(image, exif[0] + EXIF_PREFIX.length, exif[1]);
    }
    if (tiffBytes == null || tiffBytes.length < 8) {
      return null;
    }
    ByteBuffer tiff = tiff(tiffBytes);
    int[] exifIfd = findEntry(tiff, tiff.getInt(4), 0x8769);
    int[] makerNote = exifIfd == null ? null : findEntry(tiff, exifIfd[3], 0x927C);
    if (makerNote == null || makerNote[3] + makerNote[2] > tiff.limit()) {
      return null;
    }
    ByteBuffer note = ByteBuffer.wrap(tiff.array(), makerNote[3], makerNote[2]).slice();
    for (int i = 0; i < MAKER_NOTE_PREFIX.length - 2; i++) {
      if (note.get(i) != MAKER_NOTE_PREFIX[i]) {
        return null;
      }
    }
    note.order(note.getShort(12) == 0x4D4D ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
    int[] id = findEntry(note, 14, 0x11);
    if (id == null || id[2] < 1 || id[3] + id[2] > note.limit()) {
      return null;
    }
    return UUID.fromString(new String(note.array(), note.arrayOffset() + id[3], id[2] - 1,
        StandardCharsets.US_ASCII));
  }

  @Implementation
  public static void writeVideoContentId(String filePath, UUID contentId) throws IOException {
    byte[] file = read(filePath);
    int[] moov = findChild(file, 0, file.length, "moov");
    if (moov == null) {
      throw new IOException("No moov box in " + filePath);
    }
    int[] meta = findChild(file, moov[0] + 8, moov[1], "meta");
    List<String> keys = new ArrayList<>();
    List<byte[]> items = new ArrayList<>();
    if (meta != null) {
      readMeta(file, meta, keys, items);
    }
    int index = keys.indexOf(VIDEO_KEY) + 1;
    if (index == 0) {
      keys.add(VIDEO_KEY);
      index = keys.size();
    }
    ByteArrayOutputStream keysPayload = new ByteArrayOutputStream();
    keysPayload.write(ints(0, keys.size()));
    for (String key : keys) {
      byte[] name = key.getBytes(StandardCharsets.UTF_8);
      keysPayload.write(concat(ints(name.length + 8), ascii("mdta"), name));
    }
    ByteArrayOutputStream ilstPayload = new ByteArrayOutputStream();
    for (byte[] item : items) {
      if (ByteBuffer.wrap(item).getInt(4) != index) {
        ilstPayload.write(item);
      }
    }
    byte[] value = contentId.toString().toUpperCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8);
    ilstPayload.write(concat(ints(value.length + 24, index, value.length + 16), ascii("data"),
        ints(1, 0), value));
    byte[] newMeta = box("meta", concat(
        box("hdlr", concat(ints(0, 0), ascii("mdta"), new byte[13])),
        box("keys", keysPayload.toByteArray()),
        box("ilst", ilstPayload.toByteArray())));

    ByteArrayOutputStream newMoov = new ByteArrayOutputStream();
    newMoov.write(file, moov[0], 8);
    int copied = moov[0] + 8;
    if (meta != null) {
      newMoov.write(file, copied, meta[0] - copied);
      copied = meta[1];
    }
    newMoov.write(file, copied, moov[1] - copied);
    newMoov.write(newMeta);
    byte[] moovBytes = newMoov.toByteArray();
    ByteBuffer.wrap(moovBytes).putInt(0, moovBytes.length);
    int growth = moovBytes.length - (moov[1] - moov[0]);
    int[] mdat = findChild(file, 0, file.length, "mdat");
    if (mdat != null && mdat[0] > moov[0]) {
      shiftChunkOffsets(ByteBuffer.wrap(moovBytes), 8, moovBytes.length, growth);
    }
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    out.write(file, 0, moov[0]);
    out.write(moovBytes);
    out.write(file, moov[1], file.length - moov[1]);
    Files.write(new File(filePath).toPath(), out.toByteArray());
  }

  @Implementation
  public static UUID readVideoContentId(String filePath) throws IOException {
    byte[] file = read(filePath);
    int[] moov = findChild(file, 0, file.length, "moov");
    int[] meta = moov == null ? null : findChild(file, moov[0] + 8, moov[1], "meta");
    if (meta == null) {
      return null;
    }
    List<String> keys = new ArrayList<>();
    List<byte[]> items = new ArrayList<>();
    readMeta(file, meta, keys, items);
    int index = keys.indexOf(VIDEO_KEY) + 1;
    for (byte[] item : items) {
      ByteBuffer buffer = ByteBuffer.wrap(item);
      if (index > 0 && buffer.getInt(4) == index && item.length > 24) {
        return UUID.fromString(new String(item, 24, item.length - 24, StandardCharsets.UTF_8));
      }
    }
    return null;
  }

  private static byte[] read(String filePath) throws IOException {
    return Files.readAllBytes(new File(filePath).toPath());
  }

  private static boolean isHeif(byte[] image) {
    return image.length >= 12
        && new String(image, 4, 4, StandardCharsets.ISO_8859_1).equals("ftyp");
  }

  /**
   * Appends the HEIF's Exif item, with the maker note, as a new mdat box and points the item's
   * location there. The location is patched in place, so its fields must hold the new values.
   */
  private static void writeHeifContentId(String filePath, byte[] heif, byte[] makerNote)
      throws IOException {
    int[] item = findHeifExif(heif);
    if (item == null) {
      throw new IOException("HEIF image without an Exif item");
    }
    byte[] prefix = Arrays.copyOfRange(heif, item[0] + 4, item[0] + 4 + item[2]);
    byte[] tiff = Arrays.copyOfRange(heif, item[0] + 4 + item[2], item[0] + item[1]);
    byte[] payload = concat(ints(item[2]), prefix, withMakerNote(tiff, makerNote));
    long offset = heif.length + 8L;
    ByteBuffer file = ByteBuffer.wrap(heif);
    int baseSize = item[4], offsetSize = item[6], lengthSize = item[8];
    int offsetField = baseSize > 0 ? baseSize : offsetSize;
    if (offsetField == 0 || offsetField < 8 && offset >= 1L << 8 * offsetField
        || lengthSize == 0 || lengthSize < 8 && payload.length >= 1L << 8 * lengthSize) {
      throw new IOException("HEIF item location cannot hold the new Exif item");
    }
    putSized(file, item[3], baseSize, baseSize > 0 ? offset : 0);
    putSized(file, item[5], offsetSize, baseSize > 0 ? 0 : offset);
    putSized(file, item[7], lengthSize, payload.length);
    Files.write(new File(filePath).toPath(), concat(heif, box("mdat", payload)));
  }

  private static void putSized(ByteBuffer buffer, int at, int size, long value) {
    for (int i = size - 1; i >= 0; i--, value >>>= 8) {
      buffer.put(at + i, (byte) value);
    }
  }

  private static long getSized(ByteBuffer buffer, int at, int size) {
    long value = 0;
    for (int i = 0; i < size; i++) {
      value = value << 8 | (buffer.get(at + i) & 0xFF);
    }
    return value;
  }

  /**
   * The HEIF's Exif item (stored in the file, one extent) as {start, length, TIFF header offset,
   * base offset field, its size, extent offset field, its size, length field, its size}, or null.
   */
  private static int[] findHeifExif(byte[] heif) {
    int[] meta = findChild(heif, 0, heif.length, "meta");
    int[] iinf = meta == null ? null : findChild(heif, meta[0] + 12, meta[1], "iinf");
    int[] iloc = meta == null ? null : findChild(heif, meta[0] + 12, meta[1], "iloc");
    if (iinf == null || iloc == null) {
      return null;
    }
    ByteBuffer file = ByteBuffer.wrap(heif);
    int exifId = -1;
    int position = iinf[0] + (heif[iinf[0] + 8] == 0 ? 14 : 16);
    while (exifId < 0 && position + 20 <= iinf[1]) {
      int version = heif[position + 8];
      int idSize = version == 3 ? 4 : 2;
      if (version >= 2 && new String(heif, position + 14 + idSize, 4, StandardCharsets.ISO_8859_1)
          .equals("Exif")) {
        exifId = (int) getSized(file, position + 12, idSize);
      }
      position += Math.max(8, file.getInt(position));
    }
    int version = heif[iloc[0] + 8];
    int offsetSize = (heif[iloc[0] + 12] & 0xFF) >> 4, lengthSize = heif[iloc[0] + 12] & 15;
    int baseSize = (heif[iloc[0] + 13] & 0xFF) >> 4;
    int indexSize = version > 0 ? heif[iloc[0] + 13] & 15 : 0;
    int idSize = version < 2 ? 2 : 4;
    int count = (int) getSized(file, iloc[0] + 14, idSize);
    position = iloc[0] + 14 + idSize;
    for (int i = 0; i < count && exifId >= 0 && position < iloc[1]; i++) {
      int id = (int) getSized(file, position, idSize);
      int method = version > 0 ? file.getShort(position + idSize) & 0xFFFF : 0;
      int base = position + idSize + (version > 0 ? 2 : 0) + 2;
      int extents = file.getShort(base + baseSize) & 0xFFFF;
      int extent = base + baseSize + 2 + indexSize;
      if (id == exifId && method == 0 && extents == 1) {
        long start = getSized(file, base, baseSize) + getSized(file, extent, offsetSize);
        long length = getSized(file, extent + offsetSize, lengthSize);
        int tiffOffset = length < 4 || start + length > heif.length ? -1 : file.getInt((int) start);
        if (tiffOffset < 0 || tiffOffset > length - 4) {
          return null;
        }
        return new int[] {(int) start, (int) length, tiffOffset, base, baseSize, extent,
            offsetSize, extent + offsetSize, lengthSize};
      }
      position = base + baseSize + 2 + extents * (indexSize + offsetSize + lengthSize);
    }
    return null;
  }

  /** The payload bounds of the first Exif APP1 segment, or null; fails for a non-JPEG. */
  private static int[] findExif(byte[] jpeg) throws IOException {
    if (jpeg.length < 4 || (jpeg[0] & 0xFF) != 0xFF || (jpeg[1] & 0xFF) != 0xD8) {
      throw new IOException("Not a JPEG or HEIF image");
    }
    int position = 2;
    while (position + 4 <= jpeg.length && (jpeg[position] & 0xFF) == 0xFF) {
      int marker = jpeg[position + 1] & 0xFF;
      if (marker == 0xDA || marker == 0xD9) {
        break;
      }
      int end = position + 2 + ((jpeg[position + 2] & 0xFF) << 8 | (jpeg[position + 3] & 0xFF));
      if (marker == 0xE1 && end <= jpeg.length && end - position - 4 >= EXIF_PREFIX.length
          && Arrays.equals(Arrays.copyOfRange(jpeg, position + 4, position + 10), EXIF_PREFIX)) {
        return new int[] {position + 4, end};
      }
      position = end;
    }
    return null;
  }

  private static ByteBuffer tiff(byte[] tiff) {
    return ByteBuffer.wrap(tiff)
        .order(tiff[0] == 'I' ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
  }

  /** The entry {tag, type, count, value} with the tag in the IFD at {@code ifd}, or null. */
  private static int[] findEntry(ByteBuffer buffer, int ifd, int tag) {
    if (ifd < 0 || ifd + 2 > buffer.limit()) {
      return null;
    }
    int count = buffer.getShort(ifd) & 0xFFFF;
    for (int i = 0; i < count && ifd + 14 + 12 * i <= buffer.limit(); i++) {
      int entry = ifd + 2 + 12 * i;
      if ((buffer.getShort(entry) & 0xFFFF) == tag) {
        return new int[] {tag, buffer.getShort(entry + 2) & 0xFFFF, buffer.getInt(entry + 4),
            buffer.getInt(entry + 8)};
      }
    }
    return null;
  }

  /** An Apple maker note whose IFD holds the identifier as tag 0x11 (ASCII). */
  private static byte[] makerNote(UUID contentId) {
    byte[] text = concat(contentId.toString().toUpperCase(Locale.ROOT)
        .getBytes(StandardCharsets.US_ASCII), new byte[1]);
    return concat(MAKER_NOTE_PREFIX, shorts(1), shorts(0x11, 2), ints(text.length, 32), ints(0),
        text);
  }

  /**
   * The TIFF with the maker note and a new Exif IFD appended. The old IFDs' values stay where
   * they are; IFD0's Exif pointer is repointed, or IFD0 is appended anew with one.
   */
  private static byte[] withMakerNote(byte[] tiffBytes, byte[] makerNote) throws IOException {
    ByteBuffer tiff = tiff(tiffBytes);
    ByteOrder order = tiff.order();
    int ifd0 = tiff.getInt(4);
    int[] exifPointer = findEntry(tiff, ifd0, 0x8769);
    List<byte[]> exifEntries = exifPointer == null ? new ArrayList<>() : entries(tiff, exifPointer[3]);
    exifEntries.removeIf(entry -> tagOf(entry, order) == 0x927C);
    int makerNoteAt = (tiffBytes.length + 1) & ~1;
    int exifAt = (makerNoteAt + makerNote.length + 1) & ~1;
    exifEntries.add(entry(order, 0x927C, 7, makerNote.length, makerNoteAt));
    byte[] exifIfd = ifd(order, exifEntries, 0);
    ByteBuffer out = ByteBuffer.allocate(exifAt + exifIfd.length + 6 + 12 * 64).order(order);
    out.put(tiffBytes).position(makerNoteAt);
    out.put(makerNote).position(exifAt);
    out.put(exifIfd);
    if (exifPointer != null) {
      int count = tiff.getShort(ifd0) & 0xFFFF;
      for (int i = 0; i < count; i++) {
        if ((tiff.getShort(ifd0 + 2 + 12 * i) & 0xFFFF) == 0x8769) {
          out.putInt(ifd0 + 2 + 12 * i + 8, exifAt);
        }
      }
    } else {
      List<byte[]> ifd0Entries = entries(tiff, ifd0);
      if (ifd0Entries.size() >= 63) {
        throw new IOException("IFD0 too large");
      }
      int next = tiff.getInt(ifd0 + 2 + 12 * ifd0Entries.size());
      ifd0Entries.add(entry(order, 0x8769, 4, 1, exifAt));
      out.putInt(4, exifAt + exifIfd.length);
      out.put(ifd(order, ifd0Entries, next));
    }
    return Arrays.copyOf(out.array(), out.position());
  }

  private static List<byte[]> entries(ByteBuffer tiff, int ifd) {
    List<byte[]> entries = new ArrayList<>();
    int count = tiff.getShort(ifd) & 0xFFFF;
    for (int i = 0; i < count; i++) {
      entries.add(Arrays.copyOfRange(tiff.array(), ifd + 2 + 12 * i, ifd + 14 + 12 * i));
    }
    return entries;
  }

  private static int tagOf(byte[] entry, ByteOrder order) {
    return ByteBuffer.wrap(entry).order(order).getShort() & 0xFFFF;
  }

  private static byte[] entry(ByteOrder order, int tag, int type, int count, int value) {
    return ByteBuffer.allocate(12).order(order).putShort((short) tag).putShort((short) type)
        .putInt(count).putInt(value).array();
  }

  /** An IFD of the entries sorted by tag, then the next IFD's offset. */
  private static byte[] ifd(ByteOrder order, List<byte[]> entries, int next) {
    entries.sort((a, b) -> Integer.compare(tagOf(a, order), tagOf(b, order)));
    ByteBuffer ifd = ByteBuffer.allocate(2 + 12 * entries.size() + 4).order(order);
    ifd.putShort((short) entries.size());
    for (byte[] entry : entries) {
      ifd.put(entry);
    }
    return ifd.putInt(next).array();
  }

  /** The first box of the type between start and end, as {start, end}, or null. */
  private static int[] findChild(byte[] file, int start, int end, String type) {
    ByteBuffer buffer = ByteBuffer.wrap(file);
    int position = start;
    while (position + 8 <= end) {
      long size = buffer.getInt(position) & 0xFFFFFFFFL;
      if (size == 0) {
        size = end - position;
      } else if (size == 1 && position + 16 <= end) {
        size = buffer.getLong(position + 8);
      }
      if (size < 8 || position + size > end) {
        return null;
      }
      if (new String(file, position + 4, 4, StandardCharsets.ISO_8859_1).equals(type)) {
        return new int[] {position, (int) (position + size)};
      }
      position += (int) size;
    }
    return null;
  }

  /** The key names and the ilst items (whole boxes) of a QuickTime or ISO meta box. */
  private static void readMeta(byte[] file, int[] meta, List<String> keys, List<byte[]> items) {
    int start = meta[0] + 8;
    if (!new String(file, start + 4, 4, StandardCharsets.ISO_8859_1).equals("hdlr")) {
      start += 4; // an ISO meta box has version and flags first
    }
    ByteBuffer buffer = ByteBuffer.wrap(file);
    int[] keysBox = findChild(file, start, meta[1], "keys");
    if (keysBox != null) {
      int count = buffer.getInt(keysBox[0] + 12);
      int position = keysBox[0] + 16;
      for (int i = 0; i < count && position + 8 <= keysBox[1]; i++) {
        int size = buffer.getInt(position);
        if (size < 8 || position + size > keysBox[1]) {
          break;
        }
        keys.add(new String(file, position + 8, size - 8, StandardCharsets.UTF_8));
        position += size;
      }
    }
    int[] ilst = findChild(file, start, meta[1], "ilst");
    int position = ilst == null ? 0 : ilst[0] + 8;
    while (ilst != null && position + 8 <= ilst[1]) {
      int size = buffer.getInt(position);
      if (size < 8 || position + size > ilst[1]) {
        break;
      }
      items.add(Arrays.copyOfRange(file, position, position + size));
      position += size;
    }
  }

  /** Adds growth to every stco and co64 entry under moov's trak/mdia/minf/stbl. */
  private static void shiftChunkOffsets(ByteBuffer moov, int start, int end, int growth) {
    int position = start;
    while (position + 8 <= end) {
      int size = moov.getInt(position);
      if (size < 8 || position + size > end) {
        return;
      }
      String type = new String(moov.array(), position + 4, 4, StandardCharsets.ISO_8859_1);
      if (type.equals("trak") || type.equals("mdia") || type.equals("minf")
          || type.equals("stbl")) {
        shiftChunkOffsets(moov, position + 8, position + size, growth);
      } else if (type.equals("stco") || type.equals("co64")) {
        int count = moov.getInt(position + 12);
        int width = type.equals("stco") ? 4 : 8;
        for (int i = 0; i < count && position + 16 + width * (i + 1) <= position + size; i++) {
          int at = position + 16 + width * i;
          if (width == 4) {
            moov.putInt(at, moov.getInt(at) + growth);
          } else {
            moov.putLong(at, moov.getLong(at) + growth);
          }
        }
      }
      position += size;
    }
  }

  private static byte[] box(String type, byte[] payload) {
    return concat(ints(payload.length + 8), ascii(type), payload);
  }

  private static byte[] ascii(String text) {
    return text.getBytes(StandardCharsets.ISO_8859_1);
  }

  private static byte[] shorts(int... values) {
    ByteBuffer buffer = ByteBuffer.allocate(values.length * 2);
    for (int value : values) {
      buffer.putShort((short) value);
    }
    return buffer.array();
  }

  private static byte[] ints(int... values) {
    ByteBuffer buffer = ByteBuffer.allocate(values.length * 4);
    for (int value : values) {
      buffer.putInt(value);
    }
    return buffer.array();
  }

  private static byte[] concat(byte[]... parts) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    for (byte[] part : parts) {
      out.write(part, 0, part.length);
    }
    return out.toByteArray();
  }
}
