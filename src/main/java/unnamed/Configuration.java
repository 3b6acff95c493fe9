/*
 * Holds a versioned set of file entries plus sorted tags, indexes the entries by key at
 * construction, and writes them to a parcel. Ordering goes by version alone, while equality also
 * compares the keyed entries and the tags, so two configurations can compare as 0 yet be unequal.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class Configuration extends ParcelableBase implements Comparable {
   public static final Parcelable.Creator CREATOR = new TypedCreator(17);
   public final int version;
   public final FileEntry[] entries;
   public final Map entriesByKey;
   public final String[] tags;

   public Configuration(int version, FileEntry[] entries, String[] tags) {
      this.version = version;
      this.entries = entries;
      // TreeMap keeps entries sorted by key, so keys need a natural ordering; when two entries
      // share a key, the later one in the array replaces the earlier in the map, while the entries
      // array still keeps both.
      TreeMap byKey = new TreeMap();
      FileEntry[] entryArray = entries;
      // A null entries array throws NullPointerException here.
      int count = entries.length;

      for(int index = 0; index < count; ++index) {
         FileEntry entry = entryArray[index];
         byKey.put(entry.key, entry);
      }

      this.entriesByKey = byKey;
      this.tags = tags;
      if (this.tags != null) {
         // Sorting lets equals use Arrays.equals whatever order the tags arrived in; it also
         // reorders the caller's array, since the field is that same array.
         Arrays.sort(this.tags);
      }
   }

   @Override
   public final int compareTo(Object other) {
      Configuration otherConfiguration = (Configuration)other;
      int otherVersion = otherConfiguration.version;
      // Negative when this version is lower: versions 3 and 5 give 3 - 5 = -2.
      return this.version - otherVersion;
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof Configuration)) {
         return false;
      } else {
         Configuration otherConfiguration = (Configuration)other;
         return this.version == otherConfiguration.version && ObjectUtils.equal(this.entriesByKey, otherConfiguration.entriesByKey) && Arrays.equals(this.tags, otherConfiguration.tags);
      }
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Configuration(");
      builder.append(this.version);
      builder.append(", (");
      // Entries print in key order, each followed by ", "; with no entries and null tags, version
      // 3 prints as Configuration(3, (), (null)).
      Iterator iterator = this.entriesByKey.values().iterator();

      while(iterator.hasNext()) {
         FileEntry entry = (FileEntry)iterator.next();
         builder.append(entry);
         builder.append(", ");
      }

      builder.append("), (");
      if (this.tags != null) {
         for(int index = 0; index < this.tags.length; ++index) {
            builder.append(this.tags[index]);
            builder.append(", ");
         }
      } else {
         builder.append("null");
      }

      builder.append("))");
      return builder.toString();
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = ParcelReader.beginObjectHeader(parcel);
      ParcelReader.writeInt(parcel, 2, this.version);
      // Writes the raw entries array rather than the map, so entries displaced by a duplicate key
      // still go into the parcel; field ids start at 2.
      ParcelReader.writeTypedArray(parcel, 3, this.entries, flags);
      ParcelReader.writeStringArray(parcel, 4, this.tags);
      ParcelReader.finishObjectHeader(parcel, header);
   }
}
