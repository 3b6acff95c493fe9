/*
 * A Parcelable with no data: every instance equals every other, all hash to 0, and each one writes
 * an empty header-framed object.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class EmptyParcelable extends AbstractParcelable {
  public static final Parcelable.Creator CREATOR = new ParcelCreator(3);

  public EmptyParcelable() {
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    return obj instanceof EmptyParcelable;
  }

  @Override
  public final int hashCode() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int start = ParcelHelper.beginObjectHeader(dest, 20293);
    // Nothing is written between the header calls, so the object holds zero fields.
    ParcelHelper.finishObjectHeader(dest, start);
  }

  /**
   * The int argument is not used; 0 is passed to the superclass constructor.
   */
  public EmptyParcelable(int ignored) {
    super(0);
  }
}
