/*
 * Drives ExternalSharingProviderImpl through ExternalSharingProviderProxy on its own binder, as
 * the host would, with RecordingCallbacks behind a ShareClient. Each host call carries a
 * status-callback binder. The tests check which listener methods ran and in what order, and that
 * the int a listener method returns arrives as the Status code. Discovery also checks that a
 * target the listener reports reaches the host's discovery binder, and disconnect checks that
 * calls stop reaching the listener. Assertions follow the calls without waiting, so they rely on
 * results being in place when each host call returns.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.nearby.sharing.ShareTarget;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The provider binder SharingService registers with the host: calls reach the listener on its executor. */
@RunWith(RobolectricTestRunner.class)
public class ExternalSharingProviderImplTest {
  /** Records the operations that reach the listener; shutdown answers 13 (a timeout). */
  static final class RecordingCallbacks implements SharingCallbacks {
    /**
     * Method names in call order. setDownloadDirectory also records its argument, so the test can
     * see the string arrived intact.
     */
    final List<String> calls = new ArrayList<>();

    /**
     * Returns 0, which the host sees as status code 0.
     */
    @Override public int accept(ShareTarget target) { calls.add("accept"); return 0; }
    @Override public int cancel(ShareTarget target) { calls.add("cancel"); return 0; }
    @Override public int deny(ShareTarget target) { calls.add("deny"); return 0; }
    @Override public int send(String endpoint, ShareTarget target, TransferEventListener listener) { calls.add("send"); return 0; }
    @Override public int shutdown() { calls.add("shutdown"); return 13; }
    @Override public int startAdvertising(AdvertisingOptions options, TransferEventListener listener) { calls.add("startAdvertising"); return 0; }
    @Override
    public int startDiscovery(DiscoveryEventListener listener, DiscoveryOptions options) {
      calls.add("startDiscovery");
      // Reports one target before returning, so the host's discovery callback fires during its own
      // startDiscovery call.
      ShareTargetBuilder found = new ShareTargetBuilder();
      found.deviceName = "MacBook";
      listener.onShareTargetDiscovered(found.build());
      return 0;
    }
    @Override public int stopAdvertising() { calls.add("stopAdvertising"); return 0; }
    @Override public int stopDiscovery() { calls.add("stopDiscovery"); return 0; }
    @Override public int updateAdvertisingOptions(AdvertisingOptions options) { calls.add("updateAdvertisingOptions"); return 0; }
    @Override public int updateDiscoveryOptions(DiscoveryOptions options) { calls.add("updateDiscoveryOptions"); return 0; }
    @Override public void open(ShareTarget target) { calls.add("open"); }
    @Override public void setDownloadDirectory(String directory) { calls.add("setDownloadDirectory " + directory); }
    @Override public void startListening(String path, TransferEventListener listener) { calls.add("startListening"); }
    @Override public void stopListening() { calls.add("stopListening"); }
    @Override public void validatePin(ShareTarget target, int[] pin) { calls.add("validatePin"); }
  }

  private final RecordingCallbacks callbacks = new RecordingCallbacks();
  /**
   * ShareClient gets Runnable::run as its executor, so its work runs on the calling thread. The
   * provider gets its own single-thread executor.
   */
  private final ExternalSharingProviderImpl provider = new ExternalSharingProviderImpl(
      new ShareClient(Runnable::run, callbacks, SharingCallbacks.class.getName()), Executors.newSingleThreadExecutor());
  /**
   * The proxy calls through the provider's binder, so arguments are written to and read from
   * Parcels as a host's would be.
   */
  private final IExternalSharingProvider host = new ExternalSharingProviderProxy(provider.asBinder());

  @Test
  public void eachCallReachesTheListenerAndItsCodeComesBackAsTheStatus() throws Exception {
    ProviderBinderTest.RecordingStatusCallback directoryStatus = new ProviderBinderTest.RecordingStatusCallback();
    ProviderBinderTest.RecordingStatusCallback shutdownStatus = new ProviderBinderTest.RecordingStatusCallback();

    host.setDownloadDirectory(new NamedCallback("Mosey/received", directoryStatus.asBinder()));
    // Two calls on one provider; the recorded list shows they reach the listener in the order they
    // were sent.
    host.shutdown(new CallbackHolderOne(shutdownStatus.asBinder()));

    assertEquals(List.of("setDownloadDirectory Mosey/received", "shutdown"), callbacks.calls);
    assertEquals(0, directoryStatus.results.get(0).getStatusCode());
    // shutdown's 13 comes back unchanged as the status code.
    assertEquals(13, shutdownStatus.results.get(0).getStatusCode());
  }

  /** The host's side of IShareTargetDiscoveredCallback: keeps each transaction's code and target. */
  static final class RecordingDiscoveryCallback extends Binder {
    final List<String> events = new ArrayList<>();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
      // Fails the transaction unless the data starts with this descriptor, which checks that the
      // provider writes the right interface token.
      data.enforceInterface("com.google.android.gms.nearby.sharing.internal.IShareTargetDiscoveredCallback");
      // The target arrives as a typed ShareTargetHolder; only its device name is kept, next to the
      // transaction code.
      ShareTargetHolder holder = (ShareTargetHolder) ParcelCodecs.readTypedObject(data, ShareTargetHolder.CREATOR);
      events.add(code + " " + holder.shareTarget.deviceName);
      return true;
    }
  }

  @Test
  public void aTargetFoundByDiscoveryReachesTheHostsDiscoveryCallback() throws Exception {
    RecordingDiscoveryCallback discovered = new RecordingDiscoveryCallback();
    ProviderBinderTest.RecordingStatusCallback status = new ProviderBinderTest.RecordingStatusCallback();

    host.startDiscovery(new ShareFileCallbacks(discovered, new DiscoveryOptions(1, false, false, "Pixel"), status.asBinder()));

    // Transaction code 1, the first call transaction, followed by the name MacBook set in
    // RecordingCallbacks.startDiscovery.
    assertEquals(List.of("1 MacBook"), discovered.events);
    assertEquals(0, status.results.get(0).getStatusCode());
  }

  @Test
  public void afterDisconnectEveryCallIsAnsweredClientGone() throws Exception {
    ProviderBinderTest.RecordingStatusCallback status = new ProviderBinderTest.RecordingStatusCallback();

    // disconnect is called directly on the provider, not through the binder, so the host still
    // holds a working proxy.
    provider.disconnect();
    host.setDownloadDirectory(new NamedCallback("Mosey/received", status.asBinder()));

    // Nothing reaches the listener, yet the host still gets an answer, 16, instead of waiting.
    assertEquals(List.of(), callbacks.calls);
    assertEquals(16, status.results.get(0).getStatusCode());
  }
}
