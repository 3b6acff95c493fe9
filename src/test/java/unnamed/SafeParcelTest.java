/*
 * Checks EmptyParcelable's creator against SafeParcel framing: its own output reads back equal,
 * fields under ids it has no case for are stepped over, and a field with no object header is
 * rejected.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.BadParcelableException;
import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SafeParcelTest {
  @Test
  public void parcelableReadsBackThroughItsCreator() {
    Parcel parcel = Parcel.obtain();
    new EmptyParcelable().writeToParcel(parcel, 0);
    // The 42 after the object proves the creator stops exactly at the object's end; reading short
    // or long would misplace it.
    parcel.writeInt(42);
    parcel.setDataPosition(0);

    Object read = EmptyParcelable.CREATOR.createFromParcel(parcel);

    assertEquals(new EmptyParcelable(), read);
    assertEquals(42, parcel.readInt());
    parcel.recycle();
  }

  @Test
  public void creatorSkipsAFieldItDoesNotKnow() {
    Parcel parcel = Parcel.obtain();
    int header = SafeParcel.beginObjectHeader(parcel);
    // Fields 7 and 8 must be skipped by their recorded sizes for the 42 behind them to read back.
    SafeParcel.writeString(parcel, 7, "written by a newer version");
    SafeParcel.writeInt(parcel, 8, 5);
    SafeParcel.finishObjectHeader(parcel, header);
    parcel.writeInt(42);
    parcel.setDataPosition(0);

    Object read = EmptyParcelable.CREATOR.createFromParcel(parcel);

    assertEquals(new EmptyParcelable(), read);
    assertEquals(42, parcel.readInt());
    parcel.recycle();
  }

  @Test(expected = BadParcelableException.class)
  public void creatorRejectsDataThatIsNotAnObject() {
    Parcel parcel = Parcel.obtain();
    SafeParcel.writeInt(parcel, 1, 5);
    parcel.setDataPosition(0);

    EmptyParcelable.CREATOR.createFromParcel(parcel);
  }
}
