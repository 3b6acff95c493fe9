package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProviderBinderTest {
  /** The host's side of IStatusCallback: keeps what comes back. */
  static final class RecordingStatusCallback extends StatusCallbackStub {
    final List<Status> results = new ArrayList<>();

    @Override
    public void onResult(Status status) {
      results.add(status);
    }
  }

  @Test
  public void requestWithItsStatusCallbackReadsBackThroughTheCreator() {
    RecordingStatusCallback statusCallback = new RecordingStatusCallback();
    NamedCallback request = new NamedCallback("Mosey/received", statusCallback);

    Parcel parcel = Parcel.obtain();
    ParcelCodecs.writeTypedObject(parcel, request);
    parcel.setDataPosition(0);
    NamedCallback read = (NamedCallback) ParcelCodecs.readTypedObject(parcel, NamedCallback.CREATOR);
    parcel.recycle();

    assertEquals("Mosey/received", read.name);
    assertSame(statusCallback, read.callback);
  }
}
