package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ExifReader {
    public static final byte[] exifHeaderBytes = "Exif\u0000\u0000".getBytes(die.a);
    private static final byte[] exifPadBytes = "Apple iOS\u0000\u0000\u0001".getBytes(die.a);
    private static final cat logger = cat.k("com/google/android/libraries/photos/formats/microvideo/writer/ExifKt");

    public static final Long readCaptureTimeMicros(ByteBuffer exifTIFFBuffer) {
        ByteBuffer tiffBuffer = toByteOrder(exifTIFFBuffer.slice());
        if (tiffBuffer.getShort() != 42) {
            ((cas) logger.g().F(123)).o("TIFF header tail is not correct at position: %d", tiffBuffer.position() - 2);
            return null;
        }
        if (tiffBuffer.getInt() != tiffBuffer.position()) {
            ((cas) logger.g().F(122)).o("The ByteBuffer is not align with the position: %d", tiffBuffer.position());
            return null;
        }

        ByteBuffer ifd0Buffer = seekToTag(tiffBuffer, (short) -30871, (short) 4);
        if (ifd0Buffer == null) {
            return null;
        }
        ByteBuffer makerNoteBuffer = seekToTag(ifd0Buffer, (short) -28036, (short) 7);
        if (makerNoteBuffer == null) {
            return null;
        }
        ByteBuffer exifIfdBuffer = makerNoteBuffer.slice();
        if (!IsoBoxUtil.matchBytes(exifIfdBuffer, exifPadBytes)) {
            return null;
        }

        ByteBuffer dataBuffer = toByteOrder(exifIfdBuffer);
        int initialPosition = dataBuffer.position();
        short entryCount = dataBuffer.getShort();
        Short typeOfCaptureTime;
        int i = 0;
        while (true) {
            if (i >= entryCount) {
                dataBuffer.position(initialPosition);
                ((cas) logger.g().F(121)).n("Not found the Exif tag: %#04x");
                typeOfCaptureTime = null;
                break;
            }
            short tag = dataBuffer.getShort();
            short type = dataBuffer.getShort();
            dataBuffer.position(dataBuffer.position() + 4); // skip the value count
            if (tag == 23) {
                typeOfCaptureTime = type;
                break;
            }
            dataBuffer.position(dataBuffer.position() + 4); // skip the value or offset
            i++;
        }

        if (typeOfCaptureTime != null && typeOfCaptureTime.shortValue() == 16) {
            dataBuffer.position(dataBuffer.getInt());
            // Stored in nanoseconds.
            long nanos = dataBuffer.getLong();
            return nanos / 1000L;
        }
        if (typeOfCaptureTime != null && typeOfCaptureTime.shortValue() == 9) {
            return (long) dataBuffer.getInt();
        }
        ((cas) logger.g().F(120))
                .s("Found the Exif tag: %#04x with an unexpected data type: %#04x", 23, typeOfCaptureTime);
        return null;
    }

    // Reads the TIFF byte order mark ("MM" means big endian).
    private static final ByteBuffer toByteOrder(ByteBuffer buffer) {
        if (buffer.getShort() == 19789) {
            return buffer.order(ByteOrder.BIG_ENDIAN);
        }
        return buffer.order(ByteOrder.LITTLE_ENDIAN);
    }

    private static final ByteBuffer seekToTag(ByteBuffer buffer, short targetTag, short type) {
        short count = buffer.getShort();
        for (int i = 0; i < count; i++) {
            short tag = buffer.getShort();
            short entryType = buffer.getShort();
            buffer.position(buffer.position() + 4);
            if (tag == targetTag) {
                if (entryType != type) {
                    ((cas) logger.g().F(126)).o("Found the Exif tag: %#04x, but the data type doesn't match.", (char) targetTag);
                    return null;
                }
                int offset = buffer.getInt();
                if (offset > buffer.limit()) {
                    ((cas) logger.g().F(125)).o("Found the Exif tag: %#04x, but the offset is illegal.", (char) targetTag);
                    return null;
                }
                buffer.position(offset);
                return buffer;
            }
            buffer.position(buffer.position() + 4);
        }
        ((cas) logger.g().F(124)).o("Not found the Exif tag: %#04x", (char) targetTag);
        return null;
    }
}
