/*
 * Rebuilds a TransferMetadata from a Parcel laid out as tagged fields numbered 1 to 22, read in
 * any order until the block's end. Fields not present keep the defaults set before the loop, such
 * as version 6 and an empty codes array, and unknown numbers are skipped. Most fields go through
 * ParcelCodec's typed readers; fields 2 and 11 are read directly from the Parcel after their size
 * is checked or read.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.sharing.TransferMetadata;

import java.util.ArrayList;

public final class TransferMetadataCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Despite its name, begin holds the end position returned by readHeader; it bounds the loop
    // and is validated afterwards.
    int begin = ParcelCodec.readHeader(parcel);
    int status = 0;
    float progress = 0.0f;
    String message = null;
    boolean encrypted = false;
    boolean resumable = false;
    int detail = 0;
    int max = 0;
    long timestamp = 0L;
    boolean completed = false;
    int reason = 0;
    ArrayList progressTimestamps = null;
    Long completedAt = null;
    boolean muted = false;
    int width = 0;
    int height = 0;
    int priority = 0;
    int limit = 0;
    int remaining = 0;
    long duration = 0L;
    ArrayList paths = null;
    // 6 is used only when field 21 is absent, and codes stays an empty array, not null, when field
    // 22 is absent.
    int version = 6;
    int[] codes = new int[0];
    while (parcel.dataPosition() < begin) {
      int field = parcel.readInt();
      switch (ParcelCodec.getFieldId(field)) {
        case 1:
          status = ParcelCodec.readInt(parcel, field);
          break;
        case 2:
          // Field 2 is checked against a size of 4, the width of one float, before readFloat is
          // called.
          ParcelCodec.validateFieldSize(parcel, field, 4);
          progress = parcel.readFloat();
          break;
        case 3:
          message = ParcelCodec.readString(parcel, field);
          break;
        case 4:
          encrypted = ParcelCodec.readBoolean(parcel, field);
          break;
        case 5:
          resumable = ParcelCodec.readBoolean(parcel, field);
          break;
        case 6:
          detail = ParcelCodec.readInt(parcel, field);
          break;
        case 7:
          max = ParcelCodec.readInt(parcel, field);
          break;
        case 8:
          timestamp = ParcelCodec.readLong(parcel, field);
          break;
        case 9:
          completed = ParcelCodec.readBoolean(parcel, field);
          break;
        case 10:
          reason = ParcelCodec.readInt(parcel, field);
          break;
        case 11: {
          // Field 11 is a list of longs decoded by hand: a size of 0 gives null; otherwise an int
          // count is followed by that many longs.
          int size = ParcelCodec.readFieldSize(parcel, field);
          int start = parcel.dataPosition();
          if (size == 0) {
            progressTimestamps = null;
          } else {
            progressTimestamps = new ArrayList();
            int count = parcel.readInt();
            for (int i = 0; i < count; ++i) {
              long value = parcel.readLong();
              progressTimestamps.add(Long.valueOf(value));
            }
            // The position is then set to start plus size, whatever the loop read, so the next
            // header is found even if count and size disagree. For example, size 20 holds a count
            // of 2 and two longs, 4 + 16 bytes.
            parcel.setDataPosition(start + size);
          }
          break;
        }
        case 12:
          completedAt = ParcelCodec.readLongObject(parcel, field);
          break;
        case 13:
          muted = ParcelCodec.readBoolean(parcel, field);
          break;
        case 14:
          width = ParcelCodec.readInt(parcel, field);
          break;
        case 15:
          height = ParcelCodec.readInt(parcel, field);
          break;
        case 16:
          priority = ParcelCodec.readInt(parcel, field);
          break;
        case 17:
          limit = ParcelCodec.readInt(parcel, field);
          break;
        case 18:
          remaining = ParcelCodec.readInt(parcel, field);
          break;
        case 19:
          duration = ParcelCodec.readLong(parcel, field);
          break;
        case 20:
          paths = ParcelCodec.readTypedList(parcel, field, Uri.CREATOR);
          break;
        case 21:
          version = ParcelCodec.readInt(parcel, field);
          break;
        case 22:
          codes = ParcelCodec.readIntArray(parcel, field);
          break;
        default:
          ParcelCodec.skipUnknownField(parcel, field);
          break;
      }
    }
    ParcelCodec.validateEnd(parcel, begin);
    return new TransferMetadata(status, progress, message, encrypted, resumable, detail, max, timestamp, completed, reason, progressTimestamps, completedAt, muted, width, height, priority, limit, remaining, duration, paths, version, codes);
  }

  @Override
  public final Object[] newArray(int i) {
    return new TransferMetadata[i];
  }
}
