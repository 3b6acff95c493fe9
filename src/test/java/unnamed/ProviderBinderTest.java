/*
 * Checks the binder plumbing between host and provider. A SharePayloadCallbacks request holding a
 * status-callback binder is written to a Parcel and read back through its CREATOR. A
 * setDownloadDirectory call made through ExternalSharingProviderProxy on the stub's own binder
 * reaches the stub's override and its status comes back to the callback. Two recording subclasses
 * capture what each side received.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Parcel;
import android.os.RemoteException;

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
    /**
     * Statuses are kept in arrival order, so the test can check both how many came back and what
     * the first one was.
     */
    final List<Status> results = new ArrayList<>();

    @Override
    public void onResult(Status status) {
      results.add(status);
    }
  }

  /** The app's side as far as the stub: records which operation each call reached. */
  static final class RecordingProvider extends ExternalSharingProviderStub {
    /**
     * Every override only appends the operation's name, so the list shows which method each
     * transaction was dispatched to and in what order.
     */
    final List<String> calls = new ArrayList<>();

    @Override public void accept(ShareTargetStatusA request) { calls.add("accept"); }
    @Override public void cancel(ShareTargetStatusB request) { calls.add("cancel"); }
    @Override public void deny(ShareTargetStatusC request) { calls.add("deny"); }
    @Override public void open(ShareTargetStatusD request) { calls.add("open"); }
    @Override public void send(NamedShareTargetCallbacks request) { calls.add("send"); }
    @Override public void shutdown(CallbackHolderOne request) { calls.add("shutdown"); }
    @Override public void startAdvertising(SharePayloadCallbacks request) { calls.add("startAdvertising"); }
    @Override public void startDiscovery(ShareFileCallbacks request) { calls.add("startDiscovery"); }
    @Override public void startListening(NamedPayloadCallbacks request) { calls.add("startListening"); }
    @Override public void stopAdvertising(CallbackHolderTwo request) { calls.add("stopAdvertising"); }
    @Override public void stopDiscovery(CallbackHolderThree request) { calls.add("stopDiscovery"); }
    @Override public void stopListening(CallbackHolderFour request) { calls.add("stopListening"); }
    @Override public void updateAdvertisingOptions(PayloadCallbacks request) { calls.add("updateAdvertisingOptions"); }
    @Override public void updateDiscoveryOptions(ShareTargetRequest request) { calls.add("updateDiscoveryOptions"); }
    @Override public void validatePin(ShareTargetIntArrayCallbacks request) { calls.add("validatePin"); }

    @Override
    public void setDownloadDirectory(NamedCallback request) {
      // The directory name is recorded with the operation so the test sees that the argument
      // crossed the binder intact.
      calls.add("setDownloadDirectory " + request.name);
      try {
        // A Status with code 0 reports isSuccess as true; onResult can throw RemoteException,
        // which is turned into a test failure here.
        request.callback.onResult(new Status(0));
      } catch (RemoteException e) {
        throw new AssertionError(e);
      }
    }
  }

  @Test
  public void requestWithItsStatusCallbackReadsBackThroughTheCreator() {
    RecordingStatusCallback statusCallback = new RecordingStatusCallback();
    AdvertisingOptions options = new AdvertisingOptions(2, "Pixel", true, false);
    SharePayloadCallbacks request = new SharePayloadCallbacks(options, null, statusCallback);

    Parcel parcel = Parcel.obtain();
    ParcelCodecs.writeTypedObject(parcel, request);
    // The write left the position at the end, so it is rewound to 0 before the read or the read
    // would find no data.
    parcel.setDataPosition(0);
    SharePayloadCallbacks read =
        (SharePayloadCallbacks) ParcelCodecs.readTypedObject(parcel, SharePayloadCallbacks.CREATOR);
    parcel.recycle();

    assertEquals(options, read.options);
    // Within one process the callback binder read back resolves to the local object, so the same
    // instance returns rather than a proxy.
    assertSame(statusCallback, read.callback);
  }

  @Test
  public void transactionTwelveReachesSetDownloadDirectoryAndItsStatusComesBack() {
    RecordingProvider provider = new RecordingProvider();
    RecordingStatusCallback statusCallback = new RecordingStatusCallback();

    // A local Binder's transact calls its own onTransact on the calling thread, so the calls and
    // the status are already recorded when this line returns.
    new ExternalSharingProviderProxy(provider.asBinder())
        .setDownloadDirectory(new NamedCallback("Mosey/received", statusCallback));

    assertEquals(List.of("setDownloadDirectory Mosey/received"), provider.calls);
    assertEquals(1, statusCallback.results.size());
    assertEquals(true, statusCallback.results.get(0).isSuccess());
  }
}
