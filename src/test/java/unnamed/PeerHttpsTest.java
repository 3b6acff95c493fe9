/*
 * Serves a router over TLS 1.3 on ::1 and posts a binary property list to its /Discover route with
 * the app's HTTP client. selfSignedEngine makes the server's certificate by hand: it signs the
 * encoded to-be-signed structure and wraps it with the algorithm and signature in a three-part
 * sequence. It converts that to an X509Certificate and loads it with its private key into an
 * in-memory PKCS12 store behind a TLSv1.3-only engine. The test checks the URL form for an IPv6
 * host, the negotiated protocol, the handler's answer and the request the handler received.
 * ReceiveProviderTest reuses selfSignedEngine for its own listener.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.nsd.NsdServiceInfo;
import com.koushikdutta.async.AsyncServerSocket;
import com.koushikdutta.async.AsyncSocket;
import com.koushikdutta.async.callback.ListenCallback;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.InetAddress;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.time.Duration;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import okhttp3.TlsVersion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The sender's client against the receiver's server pieces on ::1: TLS 1.3 with a self-signed
 * certificate made through the app's certificate names, and a property-list POST that reaches a
 * handler through the router and gets its property-list answer.
 */
@RunWith(RobolectricTestRunner.class)
public class PeerHttpsTest {

  /** A self-signed certificate made in the order SelfSignedSslListener makes it. */
  static SSLEngine selfSignedEngine() throws Exception {
    KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
    // A 2048-bit RSA pair whose public key is certified under the same name as issuer and subject,
    // which is what makes the certificate self-signed.
    generator.initialize(2048);
    KeyPair keyPair = generator.generateKeyPair();
    DistinguishedName name = new DistinguishedName();
    long now = System.currentTimeMillis();
    // Validity runs from one hour (3,600,000 ms) before now to one hour after, so the certificate
    // is already valid when the handshake runs.
    CertificateBuilder builder = new CertificateBuilder(name, BigInteger.TEN, new Date(now - 3600_000L),
        new Date(now + 3600_000L), name, keyPair.getPublic());
    CertContentSigner signer = new SignerBuilder("SHA256withRSA").build(keyPair.getPrivate());
    SignatureAlgorithm algorithm = signer.getAlgorithm();
    // The algorithm has to be on the to-be-signed builder before build, because the signed
    // structure carries it and it must match the outer algorithm added as the sequence's second
    // part.
    builder.tbsBuilder.signatureAlgorithm = algorithm;
    EncodableObject tbs = builder.tbsBuilder.build();
    OutputStream out = signer.getOutputStream();
    // The signature covers exactly these encoded bytes, so getSignature is read only after the
    // whole encoding is written and the stream closed.
    tbs.toPrimitive().encodeTo(out);
    out.close();
    // An X.509 certificate is a sequence of exactly three parts in this order: the to-be-signed
    // structure, the signature algorithm and the signature value.
    DerVector parts = new DerVector(3);
    parts.add(tbs);
    parts.add(algorithm);
    parts.add(new SignatureBytes(signer.getSignature()));
    X509Certificate certificate =
        CertConverter.convert(new X509Holder(CertificateStructure.from(new DerSequenceWrapper(parts))));
    char[] password = "password".toCharArray();
    KeyStore store = KeyStore.getInstance("PKCS12");
    // Loading with a null stream gives an empty store; a KeyStore must be loaded before
    // setKeyEntry or it throws.
    store.load(null, null);
    store.setKeyEntry("selfsigned", keyPair.getPrivate(), password, new X509Certificate[] {certificate});
    KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    keys.init(store, password);
    // Only key managers are given: the server presents this certificate, and null trust managers
    // and randomness take the platform defaults.
    SSLContext context = SSLContext.getInstance("TLSv1.3");
    context.init(keys.getKeyManagers(), null, null);
    SSLEngine engine = context.createSSLEngine();
    // With TLSv1.3 as the only enabled protocol the handshake cannot settle on an older version,
    // which the tlsVersion assertion below depends on.
    engine.setEnabledProtocols(new String[] {"TLSv1.3"});
    return engine;
  }

  @Test
  public void postReachesHandlerOverTls13() throws Exception {
    HttpRouter router = new HttpRouter();
    AtomicReference<PlistDict> received = new AtomicReference<>();
    // The handler keeps the parsed request for the final assertion and answers a dictionary whose
    // ReceiverComputerName is "R".
    router.addHandler("/Discover", new RequestHandler() {
      @Override
      public void handle(InetSocketAddress remoteAddress, PlistDict request, ResponseWriter response) {
        received.set(request);
        PlistDict answer = new PlistDict();
        answer.put("ReceiverComputerName", "R");
        response.writeBody(answer);
      }
    });
    InetAddress loopback = InetAddress.getByName("::1");
    // onAccepted runs later and needs the bound port, so the listen result is shared through this
    // reference.
    AtomicReference<AsyncServerSocket> listening = new AtomicReference<>();
    TaskRunner.INSTANCE.run(() -> listening.set(TaskRunner.INSTANCE.server.listen(
        loopback, 0, new ListenCallback() {
          @Override
          public void onAccepted(AsyncSocket socket) {
            try {
              // Every accepted socket gets a newly built engine, and the channel the handshake
              // callback hands over is passed straight into the router's channel sink.
              TlsHelper.startHandshake(ClientSocket.of(socket), listening.get().getLocalPort(),
                  selfSignedEngine(), (exception, channel) -> router.channelSink.accept(channel));
            } catch (Exception e) {
              // onAccepted cannot declare checked exceptions, so a failure to build the engine is
              // rethrown unchecked.
              throw new IllegalStateException(e);
            }
          }

          @Override
          public void onListening(AsyncServerSocket socket) {
            // The router is told about the listening socket as the server's own listener would
            // tell it.
            router.delegate.onListening(new ServerSocketHandle(socket));
          }

          @Override
          public void onCompleted(Exception exception) {
          }
        })));
    ServerSocketHandle handle = new ServerSocketHandle(listening.get());
    try {
      NsdServiceInfo info = new NsdServiceInfo();
      info.setHost(loopback);
      info.setPort(handle.getPort());
      String url = MimeUtils.getServerUrl(info);
      assertEquals("https://[0:0:0:0:0:0:0:1]:" + handle.getPort(), url);

      eky client = MimeUtils.createHttpClient(Duration.ofSeconds(10), new HttpClientOptions());
      PlistDict ask = new PlistDict();
      ask.put("SenderID", "S");
      ByteArrayOutputStream body = new ByteArrayOutputStream();
      // The body is the binary property-list encoding of ask, the form PlistFormatTest checks
      // begins with bplist00.
      add.e(ask, body);
      ela builder = new ela();
      builder.url(url + "/Discover");
      elb request = new elb(builder
          .c("POST", okhttp3.RequestBody.create(body.toByteArray(), okhttp3.MediaType.get("application/octet-stream")))
          .a("Content-Type", "application/octet-stream"));
      // try-with-resources closes the response when the block ends.
      try (elf response = client.a(request).e()) {
        assertTrue(response.p);
        assertEquals(TlsVersion.TLS_1_3, response.response.handshake().tlsVersion());
        assertEquals("R", ((adl) MimeUtils.parsePlist(response.g.d())).get("ReceiverComputerName").toString());
      }
      // The handler stored the request before it wrote the answer, so it is already set once the
      // response has been read.
      assertEquals("S", received.get().get("SenderID").toString());
    } finally {
      // The listening socket is closed and the router stopped even when an assertion fails.
      handle.close();
      router.stop();
    }
  }
}
