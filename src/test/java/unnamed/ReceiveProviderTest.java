/*
 * Runs a ReceiveProvider on IO dispatchers with a state flow holding "Mosey" and serves its
 * router, wakeupHelper, over TLS on a loopback port. Empty /Discover dictionaries are posted to
 * it. Before startAdvertising the route answers 500. Afterwards the test waits for
 * serviceNameState to become non-null and expects 200 with the advertised name and the
 * manufacturer. NsdSendProviderTest creates this class as its receiver and uses provider, listen
 * and close. accept and deny on a target the provider holds no transfer for both return 35511.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import com.google.android.gms.nearby.sharing.ShareTarget;
import com.koushikdutta.async.AsyncServerSocket;
import com.koushikdutta.async.AsyncSocket;
import com.koushikdutta.async.callback.ListenCallback;
import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.StateFlowKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The receive provider as the external provider drives it: the name it is started with
 * answers a peer's /Discover, and the host's decision on a transfer it does not know is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiveProviderTest {
  private final Context context = RuntimeEnvironment.getApplication();
  final ReceiveProvider provider = new ReceiveProvider(context,
      CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO())),
      new HttpClientFactory(context, Dispatchers.getUnconfined(), (action, result) -> {}),
      Dispatchers.getIO(), Dispatchers.getIO(), Dispatchers.getIO(), StateFlowKt.MutableStateFlow("Mosey"));
  /**
   * Set only by listen; a test that never listens leaves it null, which close checks before
   * closing.
   */
  private ServerSocketHandle handle;

  @After
  public void close() {
    if (handle != null) {
      handle.close();
    }
    // The router is stopped after every test, whether or not a listener was started.
    provider.wakeupHelper.stop();
  }

  /** The provider's router behind TLS on loopback, as the server's listener puts it (PeerHttpsTest's certificate). */
  int listen() {
    return listen(InetAddress.getLoopbackAddress());
  }

  /** The same on an address of the caller's choice (the NSD peers stand-in resolves to ::1). */
  int listen(InetAddress address) {
    // Serving the provider's own router means handlers added to wakeupHelper, such as /Discover,
    // answer on the returned port.
    HttpRouter router = provider.wakeupHelper;
    AtomicReference<AsyncServerSocket> listening = new AtomicReference<>();
    // Port 0 lets the system choose a free port; the chosen one is read back through the handle at
    // the end.
    TaskRunner.INSTANCE.run(() -> listening.set(TaskRunner.INSTANCE.server.listen(
        address, 0, new ListenCallback() {
          @Override
          public void onAccepted(AsyncSocket socket) {
            try {
              // As in PeerHttpsTest, each accepted socket gets a newly made self-signed engine and
              // its channel goes to the router's sink.
              TlsHelper.startHandshake(ClientSocket.of(socket), listening.get().getLocalPort(),
                  PeerHttpsTest.selfSignedEngine(), (exception, channel) -> router.channelSink.accept(channel));
            } catch (Exception e) {
              throw new IllegalStateException(e);
            }
          }

          @Override
          public void onListening(AsyncServerSocket socket) {
            router.delegate.onListening(new ServerSocketHandle(socket));
          }

          @Override
          public void onCompleted(Exception exception) {
          }
        })));
    handle = new ServerSocketHandle(listening.get());
    return handle.getPort();
  }

  private static elf discover(int port) throws Exception {
    ByteArrayOutputStream body = new ByteArrayOutputStream();
    // The request body is an empty dictionary; the test relies on /Discover answering without any
    // sender fields.
    add.e(new PlistDict(), body);
    ela builder = new ela();
    builder.url("https://127.0.0.1:" + port + "/Discover");
    elb request = new elb(builder
        .c("POST", okhttp3.RequestBody.create(body.toByteArray(), okhttp3.MediaType.get("application/octet-stream")))
        .a("Content-Type", "application/octet-stream"));
    return MimeUtils.createHttpClient(Duration.ofSeconds(10), new HttpClientOptions()).a(request).e();
  }

  @Test
  public void discoverAnswersTheNameAdvertisingStartedWith() throws Exception {
    provider.wakeupHelper.addHandler("/Discover", new DiscoverRequestHandler(provider));
    int port = listen();
    try (elf response = discover(port)) {
      // A provider that has not started advertising answers /Discover with 500.
      assertEquals(500, response.d);
    }

    // Mode 3 keeps the receiver from advertising; the name is taken all the same.
    provider.startAdvertising(new AdvertisingOptions(3, "Receiver", false, false), new Function2() {
      @Override
      public Object invoke(Object target, Object metadata) {
        return null;
      }
    });
    // Polls for up to 500 × 20 ms = 10 seconds until serviceNameState has a value, since the name
    // is not known to be set when startAdvertising returns.
    for (int i = 0; i < 500 && provider.serviceNameState.getValue() == null; i++) {
      Thread.sleep(20);
    }
    try (elf response = discover(port)) {
      assertEquals(200, response.d);
      adl answer = (adl) MimeUtils.parsePlist(response.g.d());
      assertEquals("Receiver", answer.get("ReceiverComputerName").toString());
      assertEquals("Example Manufacturer", answer.get("Manufacturer").toString());
    }
  }

  @Test
  public void acceptOrDenyOfATransferItDoesNotKnowIsRefused() {
    ShareTargetBuilder builder = new ShareTargetBuilder();
    builder.deviceName = "Sender";
    builder.isIncoming = true;
    ShareTarget target = builder.build();
    // accept and deny give the same result, 35511, for a target the provider holds no transfer
    // for.
    assertEquals(35511, provider.accept(target));
    assertEquals(35511, provider.deny(target));
  }
}
