/*
 * Wraps a list of FlagOverride entries as a parcelable. equals compares the lists, and toString
 * joins each entry's own text inside "FlagOverrides(...)". writeToParcel stores the list as field
 * 2, which ParcelableCreator type 2 reads back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.List;

public final class FlagOverrides
  extends ParcelableBase
{
  /**
   * Type 2 selects the FlagOverrides branch in both createFromParcel and newArray.
   */
  public static final Parcelable.Creator CREATOR = new ParcelableCreator(2);
  public final List overrides;
  
  public FlagOverrides(List overrides)
  {
    this.overrides = overrides;
  }
  
  @Override
  public final boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if (!(other instanceof FlagOverrides)) {
      return false;
    }
    FlagOverrides otherOverrides = (FlagOverrides)other;
    return overrides.equals(otherOverrides.overrides);
  }
  
  @Override
  public final String toString()
  {
    StringBuilder builder = new StringBuilder("FlagOverrides(");
    boolean first = true;
    Iterator iterator = overrides.iterator();
    while (iterator.hasNext())
    {
      FlagOverride override = (FlagOverride)iterator.next();
      // The first entry gets no separator before it, so two entries give "FlagOverrides(a, b)".
      if (first) {
        first = false;
      } else {
        builder.append(", ");
      }
      override.appendTo(builder);
    }
    return builder.append(")").toString();
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    int header = SafeParcel.beginObjectHeader(parcel);
    SafeParcel.writeList(parcel, 2, overrides);
    SafeParcel.finishObjectHeader(parcel, header);
  }
}
