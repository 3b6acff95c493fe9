/*
 * Converts an Endpoint to and from a Parcel as a block of tagged fields handled through
 * ParcelCodec. writeAttachment puts each of its 29 fields under a fixed number, 1 to 29 in that
 * order, between beginHeader and finishHeader. createFromParcel reads headers until the block's
 * end, dispatches on each field number in any order, and builds the Endpoint from whatever
 * arrived; absent fields keep the defaults set before the loop. The field numbers are the contract
 * between the two methods: renumbering one side without the other would assign values to the wrong
 * fields.
 */
package unnamed;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.sharing.AppAttachment;
import com.google.android.gms.nearby.sharing.FileAttachment;
import com.google.android.gms.nearby.sharing.FolderAttachment;
import com.google.android.gms.nearby.sharing.StreamAttachment;
import com.google.android.gms.nearby.sharing.TextAttachment;
import com.google.android.gms.nearby.sharing.WifiCredentialsAttachment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SharePayloadCreator implements Parcelable.Creator {
  /**
   * Takes the flags of the enclosing write and passes them on only to the nested Parcelable fields
   * uri, pendingIntent and descriptor.
   */
  static void writeAttachment(Endpoint endpoint, Parcel parcel, int flags) {
    long id = endpoint.id;
    // begin marks where this Endpoint's block starts; finishHeader takes it after the last field
    // to close the block that readHeader later reads up to.
    int begin = ParcelCodec.beginHeader(parcel);
    ParcelCodec.writeLong(parcel, 1, id);
    String name = endpoint.name;
    ParcelCodec.writeString(parcel, 2, name);
    Uri uri = endpoint.uri;
    ParcelCodec.writeParcelable(parcel, 3, uri, flags);
    int type = endpoint.type;
    ParcelCodec.writeInt(parcel, 4, type);
    Bundle extras = endpoint.extras;
    ParcelCodec.writeBundle(parcel, 5, extras);
    // The attachment lists come from accessor methods, while the folder attachments at field 28
    // are read straight from the field.
    List texts = endpoint.textAttachments();
    ParcelCodec.writeTypedList(parcel, 6, texts);
    List files = endpoint.fileAttachments();
    ParcelCodec.writeTypedList(parcel, 7, files);
    List wifi = endpoint.wifiAttachments();
    ParcelCodec.writeTypedList(parcel, 8, wifi);
    boolean urgent = endpoint.urgent;
    ParcelCodec.writeBoolean(parcel, 9, urgent);
    String mimeType = endpoint.mimeType;
    ParcelCodec.writeString(parcel, 10, mimeType);
    boolean shared = endpoint.shared;
    ParcelCodec.writeBoolean(parcel, 11, shared);
    String subject = endpoint.subject;
    ParcelCodec.writeString(parcel, 12, subject);
    PendingIntent pendingIntent = endpoint.pendingIntent;
    ParcelCodec.writeParcelable(parcel, 13, pendingIntent, flags);
    boolean hidden = endpoint.hidden;
    ParcelCodec.writeBoolean(parcel, 14, hidden);
    String tag = endpoint.tag;
    ParcelCodec.writeString(parcel, 15, tag);
    List apps = endpoint.appAttachments();
    ParcelCodec.writeTypedList(parcel, 16, apps);
    int priority = endpoint.priority;
    ParcelCodec.writeInt(parcel, 17, priority);
    boolean trusted = endpoint.trusted;
    ParcelCodec.writeBoolean(parcel, 18, trusted);
    List streams = endpoint.streamAttachments();
    ParcelCodec.writeTypedList(parcel, 19, streams);
    int rank = endpoint.rank;
    ParcelCodec.writeInt(parcel, 20, rank);
    String key = endpoint.key;
    ParcelCodec.writeString(parcel, 21, key);
    boolean locked = endpoint.locked;
    ParcelCodec.writeBoolean(parcel, 22, locked);
    int mode = endpoint.mode;
    ParcelCodec.writeInt(parcel, 23, mode);
    ContentDescriptor contentDescriptor = endpoint.descriptor;
    ParcelCodec.writeParcelable(parcel, 24, contentDescriptor, flags);
    int limit = endpoint.limit;
    ParcelCodec.writeInt(parcel, 25, limit);
    List code = endpoint.codes;
    // A null codes list is not written as null; in that case the parcel carries the four values 1,
    // 2, 3 and 4 instead.
    if (code == null) {
      code = Arrays.asList(1, 2, 3, 4);
    }
    ParcelCodec.writeIntegerList(parcel, 26, code);
    boolean muted = endpoint.muted;
    ParcelCodec.writeBoolean(parcel, 27, muted);
    List folders = endpoint.folderAttachments;
    ParcelCodec.writeTypedList(parcel, 28, folders);
    boolean primary = endpoint.primary;
    ParcelCodec.writeBoolean(parcel, 29, primary);
    ParcelCodec.finishHeader(parcel, begin);
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // end is the position where the block finishes, and the loop stops when dataPosition reaches
    // it.
    int end = ParcelCodec.readHeader(parcel);
    // Starts as an empty list rather than null, so an Endpoint read without field 28 gets no
    // folder attachments instead of null; every other list defaults to null.
    ArrayList folderAttachments = new ArrayList();
    int type = 0;
    boolean urgent = false;
    boolean shared = false;
    boolean hidden = false;
    int priority = 0;
    boolean trusted = false;
    int rank = 0;
    boolean locked = false;
    int mode = 0;
    boolean muted = false;
    boolean primary = false;
    String name = null;
    Uri uri = null;
    Bundle extras = null;
    ArrayList textAttachments = null;
    ArrayList fileAttachments = null;
    ArrayList wifiAttachments = null;
    String mimeType = null;
    String subject = null;
    PendingIntent pendingIntent = null;
    String tag = null;
    ArrayList appAttachments = null;
    ArrayList streamAttachments = null;
    String key = null;
    ContentDescriptor contentDescriptor = null;
    // Unlike the writer, the reader keeps codes null when field 26 is missing and does not
    // substitute [1, 2, 3, 4].
    ArrayList codes = null;
    // 500 applies only if field 25 is absent, which writeAttachment never produces because it
    // always writes the limit.
    int limit = 500;
    long id = 0L;
    while (parcel.dataPosition() < end) {
      // Each field begins with an int header; getFieldId takes the field number from it, and the
      // same header is passed on to the typed read.
      int header = parcel.readInt();
      int field = ParcelCodec.getFieldId(header);
      switch (field) {
        case 1:
          id = ParcelCodec.readLong(parcel, header);
          break;
        case 2:
          name = ParcelCodec.readString(parcel, header);
          break;
        case 3:
          // Nested Parcelables are rebuilt with the CREATOR of the type expected at that number,
          // so field 3 must hold a Uri, 13 a PendingIntent and 24 a ContentDescriptor.
          uri = (Uri) ParcelCodec.readParcelable(parcel, header, Uri.CREATOR);
          break;
        case 4:
          type = ParcelCodec.readInt(parcel, header);
          break;
        case 5:
          extras = ParcelCodec.readBundle(parcel, header);
          break;
        case 6:
          textAttachments = ParcelCodec.readTypedList(parcel, header, TextAttachment.CREATOR);
          break;
        case 7:
          fileAttachments = ParcelCodec.readTypedList(parcel, header, FileAttachment.CREATOR);
          break;
        case 8:
          wifiAttachments = ParcelCodec.readTypedList(parcel, header, WifiCredentialsAttachment.CREATOR);
          break;
        case 9:
          urgent = ParcelCodec.readBoolean(parcel, header);
          break;
        case 10:
          mimeType = ParcelCodec.readString(parcel, header);
          break;
        case 11:
          shared = ParcelCodec.readBoolean(parcel, header);
          break;
        case 12:
          subject = ParcelCodec.readString(parcel, header);
          break;
        case 13:
          pendingIntent = (PendingIntent) ParcelCodec.readParcelable(parcel, header, PendingIntent.CREATOR);
          break;
        case 14:
          hidden = ParcelCodec.readBoolean(parcel, header);
          break;
        case 15:
          tag = ParcelCodec.readString(parcel, header);
          break;
        case 16:
          appAttachments = ParcelCodec.readTypedList(parcel, header, AppAttachment.CREATOR);
          break;
        case 17:
          priority = ParcelCodec.readInt(parcel, header);
          break;
        case 18:
          trusted = ParcelCodec.readBoolean(parcel, header);
          break;
        case 19:
          streamAttachments = ParcelCodec.readTypedList(parcel, header, StreamAttachment.CREATOR);
          break;
        case 20:
          rank = ParcelCodec.readInt(parcel, header);
          break;
        case 21:
          key = ParcelCodec.readString(parcel, header);
          break;
        case 22:
          locked = ParcelCodec.readBoolean(parcel, header);
          break;
        case 23:
          mode = ParcelCodec.readInt(parcel, header);
          break;
        case 24:
          contentDescriptor = (ContentDescriptor) ParcelCodec.readParcelable(parcel, header, ContentDescriptor.CREATOR);
          break;
        case 25:
          limit = ParcelCodec.readInt(parcel, header);
          break;
        case 26:
          codes = ParcelCodec.readIntegerList(parcel, header);
          break;
        case 27:
          muted = ParcelCodec.readBoolean(parcel, header);
          break;
        case 28:
          folderAttachments = ParcelCodec.readTypedList(parcel, header, FolderAttachment.CREATOR);
          break;
        case 29:
          primary = ParcelCodec.readBoolean(parcel, header);
          break;
        // Field numbers other than 1 to 29 are skipped rather than rejected, so a parcel with
        // extra fields still decodes.
        default:
          ParcelCodec.skipUnknownField(parcel, header);
          break;
      }
    }
    // Validates the final read position against end before the Endpoint is built.
    ParcelCodec.validateEnd(parcel, end);
    // Arguments follow field-number order 1 to 29; a field that appears more than once keeps the
    // last value read.
    return new Endpoint(id, name, uri, type, extras, textAttachments, fileAttachments, wifiAttachments, urgent, mimeType, shared, subject, pendingIntent, hidden, tag, appAttachments, priority, trusted, streamAttachments, rank, key, locked, mode, contentDescriptor, limit, codes, muted, folderAttachments, primary);
  }

  @Override
  public final Object[] newArray(int size) {
    return new Endpoint[size];
  }
}
