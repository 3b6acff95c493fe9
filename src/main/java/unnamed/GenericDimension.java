/*
 * Pair of ints ordered by major first, then by minor. compareTo and equals share
 * compareDimensions, so they always agree. The parcel fields 1 and 2 match what ParcelableCreator
 * type 3 reads.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class GenericDimension
  extends ParcelableBase
  implements Comparable
{
  public static final Parcelable.Creator CREATOR = new ParcelableCreator(3);
  public final int major;
  public final int minor;
  
  public GenericDimension(int major, int minor)
  {
    this.major = major;
    this.minor = minor;
  }
  
  /**
   * Compares instead of subtracting, so extreme values cannot overflow. For example, (1,5) against
   * (1,7) has equal majors, then 5 < 7 gives -1.
   */
  public final int compareDimensions(GenericDimension other)
  {
    int i = major;int j = other.major;
    if (i < j) {
      return -1;
    }
    if (i > j) {
      return 1;
    }
    i = minor;j = other.minor;
    if (i < j) {
      return -1;
    }
    if (i > j) {
      return 1;
    }
    return 0;
  }
  
  @Override
  public final int compareTo(Object other)
  {
    return compareDimensions((GenericDimension)other);
  }
  
  @Override
  public final boolean equals(Object other)
  {
    if (!(other instanceof GenericDimension)) {
      return false;
    }
    return compareDimensions((GenericDimension)other) == 0;
  }
  
  @Override
  public final int hashCode()
  {
    // Equal dimensions give equal hashes; for example, (2,3) gives 2*31+3 = 65.
    return major * 31 + minor;
  }
  
  @Override
  public final String toString()
  {
    int i = major;int j = minor;
    // 42 is only the starting capacity; the builder grows if the text is longer.
    StringBuilder builder = new StringBuilder(42);
    builder.append("GenericDimension(");
    builder.append(i);
    builder.append(", ");
    builder.append(j);
    builder.append(")");
    return builder.toString();
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    int header = SafeParcel.beginObjectHeader(parcel);
    SafeParcel.writeInt(parcel, 1, major);
    SafeParcel.writeInt(parcel, 2, minor);
    SafeParcel.finishObjectHeader(parcel, header);
  }
}
