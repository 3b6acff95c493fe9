package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import com.google.android.gms.nearby.sharing.ShareTarget;
import com.google.android.gms.nearby.sharing.TransferMetadata;
import java.net.InetAddress;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The send provider's discovery, against a started receive provider (ReceiveProviderTest's). */
@RunWith(RobolectricTestRunner.class)
public class NsdSendProviderTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final ReceiveProviderTest receiver = new ReceiveProviderTest();
  private final NsdSendProvider sender = new NsdSendProvider(context,
      new HttpClientFactory(context, Dispatchers.getUnconfined(), (action, result) -> {}),
      CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO())),
      Dispatchers.getIO(), Dispatchers.getIO());

  @After
  public void close() {
    receiver.close();
  }

  /** A peer whose /Discover fails (a receiver not yet advertising answers 500) is a failure, which the poll retries. */
  @Test
  public void aFailedDiscoverIsAFailure() throws Exception {
    receiver.provider.wakeupHelper.addHandler("/Discover", new DiscoverRequestHandler(receiver.provider));
    NsdServiceInfo peer = new NsdServiceInfo();
    peer.setHost(InetAddress.getLoopbackAddress());
    peer.setPort(receiver.listen());
    assertNull(SendCalls.discover(sender, MimeUtils.createHttpClient(Duration.ofSeconds(10), new HttpClientOptions()), peer));
  }

  /**
   * A browsed peer is resolved (the NSD peers stand-in answers ::1 and the port it registered), its
   * /Discover polled, and the host's target listener gets the receiver's name. The browse report is
   * handed to the provider's discovery listener as NSD would: starting the browse itself (mode 1)
   * first looks the network up through SuspendBody 7, which is not in the build.
   */
  @Test
  public void aBrowsedPeerReachesTheHostWithTheNameItAdvertises() throws Exception {
    BlockingQueue<Object> found = new LinkedBlockingQueue<>();
    browsePeer(found::add, target -> null);

    ShareTarget target = (ShareTarget) found.poll(20, TimeUnit.SECONDS);
    assertEquals("Receiver", target.deviceName);
  }

  /** A discovered peer that NSD then reports lost reaches the host's lost listener (start's second). */
  @Test
  public void aPeerThatGoesAwayReachesTheHostAsLost() throws Exception {
    BlockingQueue<Object> found = new LinkedBlockingQueue<>();
    BlockingQueue<Object> lost = new LinkedBlockingQueue<>();
    NsdServiceInfo browsed = browsePeer(found::add, lost::add);
    ShareTarget target = (ShareTarget) found.poll(20, TimeUnit.SECONDS);

    new NsdDiscoveryListener(sender).onServiceLost(browsed);

    assertEquals(target.a, ((ShareTarget) lost.poll(10, TimeUnit.SECONDS)).a);
  }

  /** Starts the sender (mode 2) with the given found and lost listeners and hands it the browse report of the receiver's service. */
  private NsdServiceInfo browsePeer(dry found, dry lost) throws Exception {
    receiver.provider.wakeupHelper.addHandler("/Discover", new DiscoverRequestHandler(receiver.provider));
    receiver.provider.startAdvertising(new AdvertisingOptions(3, "Receiver", false, false), new Function2() {
      @Override
      public Object invoke(Object target, Object metadata) {
        return null;
      }
    });
    NsdServiceInfo service = new NsdServiceInfo();
    service.setServiceName("peer");
    service.setServiceType("_airdrop._tcp");
    service.setPort(receiver.listen(InetAddress.getByName("::1")));
    context.getSystemService(NsdManager.class).registerService(service, NsdManager.PROTOCOL_DNS_SD, Runnable::run,
        new NsdManager.RegistrationListener() {
          @Override public void onRegistrationFailed(NsdServiceInfo info, int errorCode) {}
          @Override public void onUnregistrationFailed(NsdServiceInfo info, int errorCode) {}
          @Override public void onServiceRegistered(NsdServiceInfo info) {}
          @Override public void onServiceUnregistered(NsdServiceInfo info) {}
        });

    sender.start(new DiscoveryOptions(2, false, false, "Sender"), found, lost, status -> null, null);
    NsdServiceInfo browsed = new NsdServiceInfo();
    browsed.setServiceName("peer");
    browsed.setServiceType("_airdrop._tcp");
    new NsdDiscoveryListener(sender).onServiceFound(browsed);
    return browsed;
  }

  /** A send to a target whose discovery has not answered is reported failed (1007) to the host. */
  @Test
  public void aSendToATargetNotDiscoveredReportsFailure() throws Exception {
    ShareTargetBuilder builder = new ShareTargetBuilder();
    builder.deviceName = "Receiver";
    ShareTarget target = builder.build();
    BlockingQueue<Object> updates = new LinkedBlockingQueue<>();
    assertEquals(0, sender.send("Sender", target, new Function2() {
      @Override
      public Object invoke(Object shareTarget, Object metadata) {
        updates.add(metadata);
        return null;
      }
    }));
    assertEquals(1007, ((TransferMetadata) updates.poll(10, TimeUnit.SECONDS)).status);
  }
}
