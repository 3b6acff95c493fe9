/*
 * One creator serves many parcelable types, chosen by the type given to the constructor.
 * createFromParcel and newArray switch on the same numbers, so each type pairs its reader with its
 * array class. Types 0 to 12 read a header that gives the end position, then let each field id
 * pick a reader until that end. Types 14, 16, 17 and the default read a size-prefixed layout in a
 * fixed order. Types 13, 15 and 18 hand the parcel to other code.
 */
package unnamed;

import android.content.Intent;
import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelableCreator
  implements Parcelable.Creator
{
  /**
   * Values 0 to 18 pick a named branch; any other value falls to the default branch and builds a
   * NameRecord.
   */
  private final int type;
  
  public ParcelableCreator(int type)
  {
    this.type = type;
  }
  
  public static boolean isZero(int value)
  {
    return value == 0;
  }
  
  public static boolean isNull(Object value)
  {
    return value == null;
  }
  
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    switch (type)
    {
    case 0: 
    {
      // The returned end bounds the field loop; fields not found before it keep their initial
      // values. For example, a parcel without field 5 gives enabled false.
      int end = SafeParcel.readObjectHeader(parcel);
      String name = null;
      String value = null;
      FileEntry entry = null;
      boolean enabled = false;
      while (parcel.dataPosition() < end)
      {
        int header = parcel.readInt();
        // The field id comes from the header, and the full header is passed to each reader.
        switch (SafeParcel.getFieldId(header))
        {
        case 2: 
          name = SafeParcel.readString(parcel, header);
          break;
        case 3: 
          value = SafeParcel.readString(parcel, header);
          break;
        case 4: 
          entry = (FileEntry)SafeParcel.readParcelable(parcel, header, FileEntry.CREATOR);
          break;
        case 5: 
          enabled = SafeParcel.readBoolean(parcel, header);
          break;
        default: 
          // Ids this branch does not know are skipped instead of failing, so extra fields from a
          // writer do not stop the read.
          SafeParcel.skipUnknownField(parcel, header);
          break;
        }
      }
      SafeParcel.ensureEnd(parcel, end);
      return new FlagOverride(name, value, entry, enabled);
    }
    case 1: 
    {
      int end = SafeParcel.readObjectHeader(parcel);
      double doubleValue = 0.0D;
      long longValue = 0L;
      String name = null;
      String text = null;
      byte[] bytes = null;
      boolean booleanValue = false;
      int firstInt = 0;
      int secondInt = 0;
      int thirdInt = 0;
      while (parcel.dataPosition() < end)
      {
        int header = parcel.readInt();
        switch (SafeParcel.getFieldId(header))
        {
        case 2: 
          name = SafeParcel.readString(parcel, header);
          break;
        case 3: 
          longValue = SafeParcel.readLong(parcel, header);
          break;
        case 4: 
          booleanValue = SafeParcel.readBoolean(parcel, header);
          break;
        case 5: 
          doubleValue = SafeParcel.readDouble(parcel, header);
          break;
        case 6: 
          text = SafeParcel.readString(parcel, header);
          break;
        case 7: 
          bytes = SafeParcel.createByteArray(parcel, header);
          break;
        case 8: 
          firstInt = SafeParcel.readInt(parcel, header);
          break;
        case 9: 
          secondInt = SafeParcel.readInt(parcel, header);
          break;
        case 10: 
          thirdInt = SafeParcel.readInt(parcel, header);
          break;
        default: 
          SafeParcel.skipUnknownField(parcel, header);
          break;
        }
      }
      SafeParcel.ensureEnd(parcel, end);
      // The constructor order follows the field ids 2 to 10: name, long, boolean, double, text,
      // bytes, then the three ints.
      return new FileEntry(name, longValue, booleanValue, doubleValue, text, bytes, firstInt, secondInt, thirdInt);
    }
    // Pairs with FlagOverrides.writeToParcel, which writes its list as field 2. Each element is
    // built with FlagOverride.CREATOR. If field 2 is absent, FlagOverrides receives null.
    case 2: 
    {
      int end = SafeParcel.readObjectHeader(parcel);
      ArrayList overrides = null;
      while (parcel.dataPosition() < end)
      {
        int header = parcel.readInt();
        switch (SafeParcel.getFieldId(header))
        {
        case 2: 
          overrides = SafeParcel.readTypedList(parcel, header, FlagOverride.CREATOR);
          break;
        default: 
          SafeParcel.skipUnknownField(parcel, header);
          break;
        }
      }
      SafeParcel.ensureEnd(parcel, end);
      return new FlagOverrides(overrides);
    }
    // Reads the ids 1 and 2 that GenericDimension writes. A parcel holding only field 2 with value
    // 7 yields GenericDimension(0, 7).
    case 3: 
    {
      int end = SafeParcel.readObjectHeader(parcel);
      int major = 0;
      int minor = 0;
      while (parcel.dataPosition() < end)
      {
        int header = parcel.readInt();
        switch (SafeParcel.getFieldId(header))
        {
        case 1: 
          major = SafeParcel.readInt(parcel, header);
          break;
        case 2: 
          minor = SafeParcel.readInt(parcel, header);
          break;
        default: 
          SafeParcel.skipUnknownField(parcel, header);
          break;
        }
      }
      SafeParcel.ensureEnd(parcel, end);
      return new GenericDimension(major, minor);
    }
    case 4: 
    {
      int end = SafeParcel.readObjectHeader(parcel);
      int first = 0;
      int second = 0;
      Intent intent = null;
      while (parcel.dataPosition() < end)
      {
        int header = parcel.readInt();
        switch (SafeParcel.getFieldId(header))
        {
        case 1: 
          first = SafeParcel.readInt(parcel, header);
          break;
        case 2: 
          second = SafeParcel.readInt(parcel, header);
          break;
        case 3: 
          // The embedded Intent is rebuilt through the platform Intent.CREATOR.
          intent = (Intent)SafeParcel.readParcelable(parcel, header, Intent.CREATOR);
          break;
        default: 
          SafeParcel.skipUnknownField(parcel, header);
          break;
        }
      }
      SafeParcel.ensureEnd(parcel, end);
      return new IntentRequest(first, second, intent);
    }
    case 5: 
    {
      int end = SafeParcel.readObjectHeader(parcel);
      ArrayList list = null;
      String name = null;
      while (parcel.dataPosition() < end)
      {
        int header = parcel.readInt();
        switch (SafeParcel.getFieldId(header))
        {
        case 1: 
          list = SafeParcel.readList(parcel, header);
          break;
        case 2: 
          name = SafeParcel.readString(parcel, header);
          break;
        default: 
          SafeParcel.skipUnknownField(parcel, header);
          break;
        }
      }
      SafeParcel.ensureEnd(parcel, end);
      return new FlagConfiguration(list, name);
    }
    case 6: 
    {
      int end = SafeParcel.readObjectHeader(parcel);
      int number = 0;
      FlagConfig config = null;
      while (parcel.dataPosition() < end)
      {
        int header = parcel.readInt();
        switch (SafeParcel.getFieldId(header))
        {
        case 1: 
          number = SafeParcel.readInt(parcel, header);
          break;
        case 2: 
          config = (FlagConfig)SafeParcel.readParcelable(parcel, header, FlagConfig.CREATOR);
          break;
        default: 
          SafeParcel.skipUnknownField(parcel, header);
          break;
        }
      }
      SafeParcel.ensureEnd(parcel, end);
      return new FlagSetting(number, config);
    }
    case 7: 
    {
      int end = SafeParcel.readObjectHeader(parcel);
      int number = 0;
      ConfigValue configValue = null;
      ScopeInfo scopeInfo = null;
      while (parcel.dataPosition() < end)
      {
        int header = parcel.readInt();
        switch (SafeParcel.getFieldId(header))
        {
        case 1: 
          number = SafeParcel.readInt(parcel, header);
          break;
        case 2: 
          configValue = (ConfigValue)SafeParcel.readParcelable(parcel, header, ConfigValue.CREATOR);
          break;
        case 3: 
          scopeInfo = (ScopeInfo)SafeParcel.readParcelable(parcel, header, ScopeInfo.CREATOR);
          break;
        default: 
          SafeParcel.skipUnknownField(parcel, header);
          break;
        }
      }
      SafeParcel.ensureEnd(parcel, end);
      return new FlagSnapshot(number, configValue, scopeInfo);
    }
    case 8: 
    {
      int end = SafeParcel.readObjectHeader(parcel);
      String name = null;
      byte[] bytes = null;
      ArrayList list = null;
      while (parcel.dataPosition() < end)
      {
        int header = parcel.readInt();
        switch (SafeParcel.getFieldId(header))
        {
        case 1: 
          name = SafeParcel.readString(parcel, header);
          break;
        case 2: 
          bytes = SafeParcel.createByteArray(parcel, header);
          break;
        case 3: 
          list = SafeParcel.readArrayList(parcel, header);
          break;
        default: 
          SafeParcel.skipUnknownField(parcel, header);
          break;
        }
      }
      SafeParcel.ensureEnd(parcel, end);
      return new FlagBlob(name, bytes, list);
    }
    case 9: 
    {
      int end = SafeParcel.readObjectHeader(parcel);
      ArrayList blobs = null;
      boolean first = false;
      boolean second = false;
      while (parcel.dataPosition() < end)
      {
        int header = parcel.readInt();
        switch (SafeParcel.getFieldId(header))
        {
        case 1: 
          // Each blob is built with FlagBlob.CREATOR, and the list may stay null if field 1 is
          // absent.
          blobs = SafeParcel.readTypedList(parcel, header, FlagBlob.CREATOR);
          break;
        case 2: 
          first = SafeParcel.readBoolean(parcel, header);
          break;
        case 3: 
          second = SafeParcel.readBoolean(parcel, header);
          break;
        default: 
          SafeParcel.skipUnknownField(parcel, header);
          break;
        }
      }
      SafeParcel.ensureEnd(parcel, end);
      return new FlagBatch(blobs, first, second);
    }
    // The ids start at 2 here; a field with id 1 would go to skipUnknownField.
    case 10: 
    {
      int end = SafeParcel.readObjectHeader(parcel);
      boolean flag = false;
      int number = 0;
      while (parcel.dataPosition() < end)
      {
        int header = parcel.readInt();
        switch (SafeParcel.getFieldId(header))
        {
        case 2: 
          flag = SafeParcel.readBoolean(parcel, header);
          break;
        case 3: 
          number = SafeParcel.readInt(parcel, header);
          break;
        default: 
          SafeParcel.skipUnknownField(parcel, header);
          break;
        }
      }
      SafeParcel.ensureEnd(parcel, end);
      return new FlagPair(flag, number);
    }
    case 11: 
    {
      int end = SafeParcel.readObjectHeader(parcel);
      boolean first = false;
      boolean second = false;
      int number = 0;
      while (parcel.dataPosition() < end)
      {
        int header = parcel.readInt();
        switch (SafeParcel.getFieldId(header))
        {
        case 2: 
          first = SafeParcel.readBoolean(parcel, header);
          break;
        case 3: 
          second = SafeParcel.readBoolean(parcel, header);
          break;
        case 4: 
          number = SafeParcel.readInt(parcel, header);
          break;
        default: 
          SafeParcel.skipUnknownField(parcel, header);
          break;
        }
      }
      SafeParcel.ensureEnd(parcel, end);
      return new FlagToggle(first, second, number);
    }
    case 12: 
    {
      int end = SafeParcel.readObjectHeader(parcel);
      ArrayList list = null;
      String name = null;
      int firstInt = 0;
      boolean firstFlag = false;
      int secondInt = 0;
      boolean secondFlag = false;
      while (parcel.dataPosition() < end)
      {
        int header = parcel.readInt();
        switch (SafeParcel.getFieldId(header))
        {
        case 2: 
          firstInt = SafeParcel.readInt(parcel, header);
          break;
        case 3: 
          firstFlag = SafeParcel.readBoolean(parcel, header);
          break;
        case 4: 
          list = SafeParcel.readList(parcel, header);
          break;
        case 5: 
          secondInt = SafeParcel.readInt(parcel, header);
          break;
        case 6: 
          name = SafeParcel.readString(parcel, header);
          break;
        case 7: 
          secondFlag = SafeParcel.readBoolean(parcel, header);
          break;
        default: 
          SafeParcel.skipUnknownField(parcel, header);
          break;
        }
      }
      SafeParcel.ensureEnd(parcel, end);
      // The arguments follow the field ids 2 to 7, not the order in which the locals are declared.
      return new FlagRule(firstInt, firstFlag, list, secondInt, name, secondFlag);
    }
    case 13: 
      // License reads its own fields through its parcel constructor.
      return new License(parcel);
    case 14: 
    {
      // Layout: an int size counted from start, which includes the size int itself, then ids,
      // token, version and data. Each field is read only while the position is still below start +
      // size.
      Payload payload = new Payload();
      int start = parcel.dataPosition();
      int size = parcel.readInt();
      // the size prefix covers the whole object, so always move past it, also on failure
      try
      {
        // A size below 4 cannot even cover its own prefix. The finally block still runs, so size 2
        // leaves the position at start + 2 after the exception.
        if (size < 4) {
          throw new BadParcelableException("Parcelable too small");
        }
        // With size 4, the position after the prefix is already start + 4, so no field is read and
        // all payload fields keep their defaults.
        if (parcel.dataPosition() - start < size)
        {
          payload.ids = parcel.createIntArray();
          if (parcel.dataPosition() - start < size)
          {
            payload.token = parcel.readStrongBinder();
            if (parcel.dataPosition() - start < size)
            {
              payload.version = parcel.readInt();
              if (parcel.dataPosition() - start < size) {
                payload.data = parcel.createByteArray();
              }
            }
          }
        }
      }
      finally
      {
        // Checks before adding, so start + size cannot wrap. For example, start 100 and size
        // Integer.MAX_VALUE - 50 fail because 100 > 50. An exception thrown here replaces any
        // exception from the try block.
        if (start > Integer.MAX_VALUE - size) {
          throw new BadParcelableException("Overflow in the size of parcelable");
        }
        // Jumps to start + size whether or not every field was read, so trailing data the reader
        // does not know is skipped.
        parcel.setDataPosition(start + size);
      }
      return payload;
    }
    case 15: 
    {
      MarkerParcelable marker = new MarkerParcelable();
      // No field is read into the marker; the parcel goes to ObjectUtils.skip.
      ObjectUtils.skip(parcel);
      return marker;
    }
    case 16: 
    {
      // Same size-prefix rules as Payload, with two fields: a name, then bytes.
      NamedPayload namedPayload = new NamedPayload();
      int start = parcel.dataPosition();
      int size = parcel.readInt();
      try
      {
        if (size < 4) {
          throw new BadParcelableException("Parcelable too small");
        }
        if (parcel.dataPosition() - start < size)
        {
          namedPayload.name = parcel.readString();
          if (parcel.dataPosition() - start < size) {
            namedPayload.data = parcel.createByteArray();
          }
        }
      }
      finally
      {
        if (start > Integer.MAX_VALUE - size) {
          throw new BadParcelableException("Overflow in the size of parcelable");
        }
        parcel.setDataPosition(start + size);
      }
      return namedPayload;
    }
    case 17: 
    {
      // Same layout as Payload but stops after version; there is no data field.
      IdentityRecord identityRecord = new IdentityRecord();
      int start = parcel.dataPosition();
      int size = parcel.readInt();
      try
      {
        if (size < 4) {
          throw new BadParcelableException("Parcelable too small");
        }
        if (parcel.dataPosition() - start < size)
        {
          identityRecord.ids = parcel.createIntArray();
          if (parcel.dataPosition() - start < size)
          {
            identityRecord.token = parcel.readStrongBinder();
            if (parcel.dataPosition() - start < size) {
              identityRecord.version = parcel.readInt();
            }
          }
        }
      }
      finally
      {
        if (start > Integer.MAX_VALUE - size) {
          throw new BadParcelableException("Overflow in the size of parcelable");
        }
        parcel.setDataPosition(start + size);
      }
      return identityRecord;
    }
    case 18: 
    {
      EmptyRecord emptyRecord = new EmptyRecord();
      ObjectUtils.skip(parcel);
      return emptyRecord;
    }
    default: 
    {
      // Any type without its own case ends here and reads at most one string.
      NameRecord nameRecord = new NameRecord();
      int start = parcel.dataPosition();
      int size = parcel.readInt();
      try
      {
        if (size < 4) {
          throw new BadParcelableException("Parcelable too small");
        }
        if (parcel.dataPosition() - start < size) {
          nameRecord.name = parcel.readString();
        }
      }
      finally
      {
        if (start > Integer.MAX_VALUE - size) {
          throw new BadParcelableException("Overflow in the size of parcelable");
        }
        parcel.setDataPosition(start + size);
      }
      return nameRecord;
    }
    }
  }
  
  @Override
  public final Object[] newArray(int size)
  {
    // Uses the same numbering as createFromParcel; changing a type number in one switch needs the
    // same change in the other.
    switch (type)
    {
    case 0: 
      return new FlagOverride[size];
    case 1: 
      return new FileEntry[size];
    case 2: 
      return new FlagOverrides[size];
    case 3: 
      return new GenericDimension[size];
    case 4: 
      return new IntentRequest[size];
    case 5: 
      return new FlagConfiguration[size];
    case 6: 
      return new FlagSetting[size];
    case 7: 
      return new FlagSnapshot[size];
    case 8: 
      return new FlagBlob[size];
    case 9: 
      return new FlagBatch[size];
    case 10: 
      return new FlagPair[size];
    case 11: 
      return new FlagToggle[size];
    case 12: 
      return new FlagRule[size];
    case 13: 
      return new License[size];
    case 14: 
      return new Payload[size];
    case 15: 
      return new MarkerParcelable[size];
    case 16: 
      return new NamedPayload[size];
    case 17: 
      return new IdentityRecord[size];
    case 18: 
      return new EmptyRecord[size];
    default: 
      return new NameRecord[size];
    }
  }
}
