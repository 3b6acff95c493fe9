package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.net.nsd.NsdServiceInfo;
import java.net.InetAddress;
import java.time.Duration;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The send provider's /Discover of a resolved peer (J4), against a started receive provider (ReceiveProviderTest's). */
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

  @Test
  public void discoverReadsTheNameTheReceiverAdvertises() throws Exception {
    receiver.provider.wakeupHelper.addHandler("/Discover", new DiscoverRequestHandler(receiver.provider));
    NsdServiceInfo peer = new NsdServiceInfo();
    peer.setHost(InetAddress.getLoopbackAddress());
    peer.setPort(receiver.listen());
    eky client = MimeUtils.createHttpClient(Duration.ofSeconds(10), new HttpClientOptions());

    // Before the receiver advertises it answers 500: a failure, which the discovery poll retries.
    assertNull(SendCalls.discover(sender, client, peer));

    receiver.provider.startAdvertising(new AdvertisingOptions(3, "Receiver", false, false), new Function2() {
      @Override
      public Object invoke(Object target, Object metadata) {
        return null;
      }
    });
    for (int i = 0; i < 100 && receiver.provider.serviceNameState.getValue() == null; i++) {
      Thread.sleep(20);
    }
    assertEquals(new DeviceMetadata(0, "Receiver"), SendCalls.discover(sender, client, peer));
  }
}
