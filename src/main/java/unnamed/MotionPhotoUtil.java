package unnamed;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class MotionPhotoUtil {
  private static final byte[] ftypSignature = {'f', 't', 'y', 'p'};

  public static void stripEmbeddedVideo(File sourceFile, File destFile) throws IOException, XmpException {
    String path = sourceFile.getPath();

    // Read the XMP metadata from the JPEG sections, falling back to the HEIC container
    XmpMeta mainXmp = extractXMPMeta(path);
    if (mainXmp == null) {
      mainXmp = extractHeicXmpMeta(path);
    }

    int offset;
    if (ClientBuilder.getFormatVersion(mainXmp) == 1) {
      offset = (Integer) ClientBuilder.resolve(
          new MetadataValueSupplier(mainXmp, 1), new ErrorValueSupplier(0));
    } else {
      if (ClientBuilder.getFormatVersion(mainXmp) == 1) {
        throw new XmpException("V1 format does not have a container", 5);
      }
      ItemListBuilder containerDirectory = new ItemListBuilder((byte[]) null);
      int itemCount = mainXmp.countDirectoryItems();
      int index = 1;
      while (index <= itemCount) {
        String itemPath;
        if (index > 0) {
          itemPath = "Directory[" + index + "]";
        } else {
          if (index != -1) {
            throw new XmpException("Array index must be larger than zero", 104);
          }
          itemPath = "Directory".concat("[last()]");
        }
        String mime = ContainerItem.readField(mainXmp, itemPath, "Mime");
        ContainerItem.checkPresent(mime, "Mime");
        String semantic = ContainerItem.readField(mainXmp, itemPath, "Semantic");
        ContainerItem.checkPresent(semantic, "Semantic");
        Object length = ContainerItem.checkNotNull(ContainerItem.readField(mainXmp, itemPath, "Length"));
        Object padding = ContainerItem.checkNotNull(ContainerItem.readField(mainXmp, itemPath, "Padding"));
        ContainerItemBuilder itemBuilder = new ContainerItemBuilder(null);
        itemBuilder.mime = mime;
        itemBuilder.semantic = semantic;
        itemBuilder.length = Integer.parseInt((String) length);
        itemBuilder.setBits |= 1;
        int paddingValue = itemBuilder.padding = Integer.parseInt((String) padding);
        int setBits = itemBuilder.setBits | 2;
        itemBuilder.setBits = (byte) setBits;
        if (setBits == 3) {
          Object itemMime = itemBuilder.mime;
          if (itemMime != null) {
            Object itemSemantic = itemBuilder.semantic;
            if (itemSemantic != null) {
              int lengthValue = itemBuilder.length;
              containerDirectory.add(
                  new ContainerItem((String) itemMime, (String) itemSemantic, lengthValue, paddingValue));
              index++;
              continue;
            }
          }
        }
        StringBuilder missing = new StringBuilder();
        if (itemBuilder.mime == null) {
          missing.append(" mime");
        }
        if (itemBuilder.semantic == null) {
          missing.append(" semantic");
        }
        if ((itemBuilder.setBits & 1) == 0) {
          missing.append(" length");
        }
        if ((itemBuilder.setBits & 2) == 0) {
          missing.append(" padding");
        }
        throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
      }

      offset = 0;
      boolean expectPrimary = true;
      for (ContainerItem item : (List<ContainerItem>) containerDirectory.build()) {
        if (expectPrimary) {
          expectPrimary = false;
          if (!item.getSemantic().contentEquals("Primary")) {
            Log.w("MVXmpMetadata", "Badly formatted file. First container item is not primary");
          }
          if (item.getLength() > 0) {
            Log.w("MVXmpMetadata", "First container length expected to be 0. Found: " + item.getLength());
          }
        } else {
          if (item.getSemantic().contentEquals("Primary")) {
            Log.w("MVXmpMetadata", "Badly formatted file. Only first container item should be primary");
          }

          if (item.getPadding() > 0) {
            Log.w("MVXmpMetadata", "Badly formatted file. Only primary container items may have padding.");
          }

          offset += item.getLength() + item.getPadding();
        }
      }
    }

    long startOfMediaPayload = sourceFile.length() - offset;

    if (startOfMediaPayload <= 0 || !checkFtyp(sourceFile, startOfMediaPayload)) {
      Log.w("MicrovideoFiles",
          String.format("MicroVideoOffset %d invalid. Attempting recovery", Integer.valueOf(offset)));

      startOfMediaPayload = findFtyp(sourceFile);
      if (startOfMediaPayload < 0) {
        throw new IOException("Could not recover starting offset.");
      }
    } else {
      try (FileInputStream preInput = new FileInputStream(sourceFile)) {
        preInput.skip(startOfMediaPayload - 2);
      }
    }

    // Skip the junk bytes before the header of the embedded video payload in file
    try (OutputStream outputStream = new FileOutputStream(destFile);
         InputStream in = new FileInputStream(sourceFile)) {
      StreamUtil.skip(in, startOfMediaPayload);
      StreamUtil.copy(in, outputStream);
    }
  }

  private static boolean checkFtyp(File file, long offs) {
    try (FileInputStream is = new FileInputStream(file)) {
      StreamUtil.skip(is, offs + 4);
      byte[] buffer = new byte[4];
      StreamUtil.readFully(is, buffer);
      return Arrays.equals(buffer, ftypSignature);
    } catch (IOException e) {
      return false;
    }
  }

  /** Returns the start of the box whose type is "ftyp", or -1 if there is none. */
  private static long findFtyp(File file) throws IOException {
    try (FileInputStream is = new FileInputStream(file)) {
      byte[] magic = new byte[4];
      StreamUtil.readFully(is, magic);
      long position = 4;
      while (!Arrays.equals(magic, ftypSignature)) {
        // ftyp substring not found - continue.
        for (int i = 0; i < magic.length - 1; i++) {
          magic[i] = magic[i + 1];
        }
        int read = is.read();
        if (read < 0) {
          return -1;
        }
        magic[magic.length - 1] = (byte) read;
        position++;
      }
      return position - ftypSignature.length * 2;
    }
  }

  private static XmpMeta extractXMPMeta(String path) {
    InputStream inputStream;
    List<XmpSegment> segments;
    try {
      inputStream = new FileInputStream(path);
      segments = new ArrayList<>();
    } catch (FileNotFoundException e) {
      Logger logger = XmpSectionUtil.LOGGER;
      Level level = Level.SEVERE;
      String valueOf = String.valueOf(path);
      logger.logp(level, "com.google.android.libraries.social.xmp.XmpUtil", "extractXMPMeta",
          valueOf.length() == 0 ? new String("Could not read file: ") : "Could not read file: ".concat(valueOf),
          e);
      return null;
    }
    try {
      try {
        // A JPEG file starts with the SOI marker 0xFFD8
        if (inputStream.read() == 255 && inputStream.read() == 216) {
          while (true) {
            int marker = inputStream.read();
            if (marker == -1 || marker != 255) {
              break;
            }
            int type;
            do {
              type = inputStream.read();
            } while (type == 255);
            // Stop at the start of the scan data (SOS)
            if (type == -1 || type == 218) {
              break;
            }
            int lengthHigh = inputStream.read();
            int lengthLow = inputStream.read();
            if (lengthHigh == -1 || lengthLow == -1) {
              break;
            }
            int length = lengthHigh << 8 | lengthLow;
            if (length < 2) {
              break;
            }
            // APP1 sections hold the XMP data
            if (type == 225) {
              XmpSegment segment = new XmpSegment((char[]) null);
              length -= 2;
              segment.data = new byte[length];
              StreamUtil.readFully(inputStream, (byte[]) segment.data);
              segments.add(segment);
              continue;
            }
            length -= 2;
            StreamUtil.skip(inputStream, length);
          }
        } else {
          XmpSectionUtil.LOGGER.logp(Level.INFO, "com.google.android.libraries.social.xmp.XmpUtil", "parse",
              "XMP parse: only JPEG file is supported");
        }
      } catch (IOException e) {
        XmpSectionUtil.LOGGER.logp(Level.INFO, "com.google.android.libraries.social.xmp.XmpUtil", "parse",
            "Could not parse file.", e);
      }
    } finally {
      try {
        inputStream.close();
      } catch (IOException e) {
      }
    }

    XmpMetaData xmpMetaData = extractMainAndExtendedXMPMeta(parseFirstValidXMPSection(segments), segments);
    XmpMeta mainXmp = xmpMetaData.mainXmp;
    XmpMeta extendedXmp = xmpMetaData.extendedXmp;

    // Merge the extended XMP metadata into the main one
    if (extendedXmp != null) {
      try {
        XmpMerger.merge(extendedXmp, mainXmp);
      } catch (Exception e) {
        XmpSectionUtil.LOGGER.logp(Level.INFO, "com.google.android.libraries.social.xmp.XmpUtil", "mergeXmpMeta",
            "XMP merge error", e);
      }
    }
    return mainXmp;
  }

  private static XmpMeta parseFirstValidXMPSection(List<XmpSegment> segments) {
    for (XmpSegment segment : segments) {
      if (XmpSectionUtil.hasPrefix((byte[]) segment.data, "http://ns.adobe.com/xap/1.0/\u0000")) {
        XmpMeta xmpMeta;
        byte[] buffer;
        int count;
        for (int i = ((byte[]) segment.data).length - 1; true; i--) {
          if (i <= 0) {
            count = ((byte[]) segment.data).length;
            break;
          } else if (((byte[]) segment.data)[i] == 62 && ((byte[]) segment.data)[i - 1] != 63) {
            count = i + 1;
            break;
          }
        }
        count -= 29;
        buffer = new byte[count];
        System.arraycopy(segment.data, 29, buffer, 0, count);
        try {
          xmpMeta = XmpParser.parse(buffer);
        } catch (XmpException e) {
          XmpSectionUtil.LOGGER.logp(Level.INFO, "com.google.android.libraries.social.xmp.XmpUtil",
              "parseFirstValidXMPSection", "XMP parse error", e);
          xmpMeta = null;
        } catch (RuntimeException e) {
          XmpSectionUtil.LOGGER.logp(Level.WARNING, "com.google.android.libraries.social.xmp.XmpUtil",
              "parseFirstValidXMPSection", "Unexpected exception when parsing XMP", e);
          xmpMeta = null;
        }
        return xmpMeta;
      }
    }
    return null;
  }

  private static XmpMetaData extractMainAndExtendedXMPMeta(XmpMeta mainXmp, List<XmpSegment> segments) {
    if (mainXmp == null) {
      return new XmpMetaData(null, null);
    }
    try {
      ProcessUtil.registerNamespace("http://ns.adobe.com/xmp/note/");
      ProcessUtil.registerName("HasExtendedXMP");
      XmpQPath qPath = ProcessUtil.createQName("http://ns.adobe.com/xmp/note/", "HasExtendedXMP");
      if (XmpNodeFinder.findNode(((XmpMetaImpl) mainXmp).root, qPath, false, null) == null) {
        return new XmpMetaData(mainXmp, null);
      }
    } catch (XmpException e) {
      return new XmpMetaData(mainXmp, null);
    }
    XmpMeta extendedXmp;
    try {
      String extendedXmpHeader = "http://ns.adobe.com/xmp/extension/\u0000"
          + mainXmp.getProperty("http://ns.adobe.com/xmp/note/", "HasExtendedXMP").getValue() + "\u0000";
      List<XmpSegment> extendedXmpSegments = new ArrayList<>();
      List<Integer> extendedXmpOffsets = new ArrayList<>();
      List<Integer> extendedXmpLengths = new ArrayList<>();
      int extendedXmpLength = 0;
      for (XmpSegment segment : segments) {
        if (XmpSectionUtil.hasPrefix((byte[]) segment.data, extendedXmpHeader)) {
          int offset = extendedXmpHeader.length() + 7;
          int length = ((byte[]) segment.data).length;
          extendedXmpLength += length - offset;
          extendedXmpSegments.add(segment);
          extendedXmpOffsets.add(offset);
          extendedXmpLengths.add(length);
        }
      }
      byte[] extendedXmpPayload = new byte[extendedXmpLength];
      int offsetPtr = 0;
      for (int i = 0; i < extendedXmpSegments.size(); i++) {
        XmpSegment segment = extendedXmpSegments.get(i);
        int offset = extendedXmpOffsets.get(i);
        int length = extendedXmpLengths.get(i) - offset;
        System.arraycopy(segment.data, offset, extendedXmpPayload, offsetPtr, length);
        offsetPtr += length;
      }
      try {
        extendedXmp = XmpParser.parse(extendedXmpPayload);
      } catch (XmpException e) {
        XmpSectionUtil.LOGGER.logp(Level.INFO, "com.google.android.libraries.social.xmp.XmpUtil",
            "parseExtendedXMPSections", "Extended XMP parse error", e);
        extendedXmp = null;
      } catch (RuntimeException e) {
        XmpSectionUtil.LOGGER.logp(Level.WARNING, "com.google.android.libraries.social.xmp.XmpUtil",
            "parseExtendedXMPSections", "Unexpected exception when parsing extended XMP", e);
        extendedXmp = null;
      }
    } catch (XmpException xmpException) {
      XmpSectionUtil.LOGGER.logp(Level.INFO, "com.google.android.libraries.social.xmp.XmpUtil",
          "extractMainAndExtendedXmpMeta", "Error parsing XMP extension data",
          xmpException);
      extendedXmp = null;
    }
    return new XmpMetaData(mainXmp, extendedXmp);
  }

  private static XmpMeta extractHeicXmpMeta(String path) throws XmpException {
    try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
      file.seek(0L);
      if (file.readInt() < 12) {
        ((LogApi) HeicXmpUtil.logger.atWarning().withLogSite(129)).log("HeicXmpUtil - It's not a HEIC file.");
        return null;
      }
      int boxType = file.readInt();
      String majorBrand = HeicXmpUtil.readFourCc(file);
      // 1718909296 is the box type "ftyp"
      if (boxType != 1718909296 || !Checks.areEqual(majorBrand, "heic")) {
        ((LogApi) HeicXmpUtil.logger.atWarning().withLogSite(129)).log("HeicXmpUtil - It's not a HEIC file.");
        return null;
      }
      long length = file.length();
      // 1835365473 is the box type "meta"
      BoxRange metaBox = HeicXmpUtil.findBox(file, new BoxRange(0L, length), 1835365473);
      if (metaBox == null) {
        throw new IOException("HeicXmpUtil - The file doesn't contains 'meta' box.");
      }
      // The meta box is a full box: skip its version and flags
      long contentStart = metaBox.start + 4L;
      long contentEnd = metaBox.end;
      BoxRange metaContent = new BoxRange(contentStart, contentEnd);

      // 1768517222 is the box type "iinf"
      BoxRange iinfBox = HeicXmpUtil.findBox(file, metaContent, 1768517222);
      if (iinfBox == null) {
        throw new IOException("HeicXmpUtil - The file doesn't contains 'meta/iinf' box.");
      }
      List xmpItemIdList = new GrowableList(null);
      file.seek(iinfBox.start);
      int entryCount = HeicXmpUtil.readFullBoxVersion(file) == 0 ? file.readUnsignedShort() : file.readInt();
      for (int entry = 0; entry < entryCount; entry++) {
        long entryStart = file.getFilePointer();
        if (entryStart < iinfBox.end) {
          long entrySize = file.readInt();
          int entryType = file.readInt();
          int entryVersion = HeicXmpUtil.readFullBoxVersion(file);
          long entryEnd = entryStart + entrySize;
          // 1768842853 is the box type "infe"
          if (entryType == 1768842853 && entryVersion >= 0 && entryVersion < 3) {
            int itemId = file.readUnsignedShort();
            file.skipBytes(2);
            if (entryVersion < 2) {
              HeicXmpUtil.readString(file, entryEnd);
            } else {
              HeicXmpUtil.readFourCc(file);
              HeicXmpUtil.readString(file, entryEnd);
            }
            if (Checks.areEqual(HeicXmpUtil.readString(file, entryEnd), "application/rdf+xml")) {
              xmpItemIdList.add(Integer.valueOf(itemId));
            }
          }
          file.seek(entryEnd);
        }
      }
      List xmpItemIds = CollectionUtil.toList(xmpItemIdList);
      if (xmpItemIds.isEmpty()) {
        ((LogApi) HeicXmpUtil.logger.atInfo().withLogSite(128))
            .log("HeicXmpUtil - The file doesn't contain XMP.");
        return null;
      }

      // 1768714083 is the box type "iloc"
      BoxRange ilocBox = HeicXmpUtil.findBox(file, metaContent, 1768714083);
      if (ilocBox == null) {
        throw new IOException("HeicXmpUtil - The file doesn't contains 'meta/iloc' box.");
      }
      file.seek(ilocBox.start);
      int version = HeicXmpUtil.readFullBoxVersion(file);
      NibblePair sizes = HeicXmpUtil.readNibbles(file);
      int offsetSize = sizes.high;
      int lengthSize = sizes.low;
      NibblePair baseSizes = HeicXmpUtil.readNibbles(file);
      int baseOffsetSize = baseSizes.high;
      int indexSize = baseSizes.low;
      HeicFieldReader fieldReader;
      if (version < 2) {
        fieldReader = new HeicFieldReader(file, 0);
      } else {
        fieldReader = new HeicFieldReader((Object) file, 2, (char[]) null);
      }
      int itemCount = ((Number) ((ValueReader) fieldReader).read()).intValue();
      List ranges = new GrowableList(null);
      for (int item = 0; item < itemCount; item++) {
        int itemId = ((Number) ((ValueReader) fieldReader).read()).intValue();
        if (version > 0) {
          file.skipBytes(4);
        } else {
          file.skipBytes(2);
        }
        long baseOffset = HeicXmpUtil.readSized(file, baseOffsetSize);
        int extentCount = file.readUnsignedShort();
        if (xmpItemIds.contains(itemId) && extentCount == 1) {
          file.skipBytes(indexSize);
          long start = baseOffset + HeicXmpUtil.readSized(file, offsetSize);
          long end = HeicXmpUtil.readSized(file, lengthSize) + start;
          ranges.add(new BoxRange(start, end));
        } else {
          file.skipBytes(extentCount * (indexSize + offsetSize + lengthSize));
        }
      }

      Iterable rangeList = CollectionUtil.toList(ranges);
      int capacity = CollectionUtil.sizeOrDefault(rangeList);
      ArrayList<XmpMeta> parsed = new ArrayList<>(capacity);
      for (BoxRange range : (Iterable<BoxRange>) rangeList) {
        long end = range.end;
        long start = range.start;
        if (start < 0 || end < start || end > length || end - start > Integer.MAX_VALUE) {
          throw new IOException("HeicXmpUtil - The XMP item lies outside the file.");
        }
        byte[] buffer = new byte[(int) (end - start)];
        file.seek(start);
        file.readFully(buffer);
        parsed.add(XmpParser.parse(buffer));
      }

      // Merge all XMP items into the first one
      Iterator<XmpMeta> iterator = parsed.iterator();
      if (!iterator.hasNext()) {
        throw new IOException("Empty collection can't be reduced.");
      }
      XmpMeta merged = iterator.next();
      while (iterator.hasNext()) {
        XmpMeta next = iterator.next();
        try {
          XmpMerger.merge(next, merged);
        } catch (Exception e) {
          ((LogApi) ((LogApi) HeicXmpUtil.logger.atWarning()).withCause(e).withLogSite(127))
              .log("HeicXmpUtil - Error merging XMP extension data.");
        }
      }
      return merged;
    } catch (IOException e) {
      ((LogApi) ((LogApi) HeicXmpUtil.logger.atWarning()).withCause(e).withLogSite(130))
          .log("HeicXmpUtil - Failed to read file: %s", path);
      return null;
    }
  }

}
