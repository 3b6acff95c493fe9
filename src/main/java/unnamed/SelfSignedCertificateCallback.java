/*
 * Serves as the TLS handshake callback for incoming connections. onSessionReady records the
 * listening session and forwards it. onConnection then builds a fresh RSA key pair and a
 * self-signed certificate, loads them into a key store used for both keys and trust, and wraps the
 * connection in a TLSv1.3 SSLEngine whose outcome goes to OwnerHandshake. pendingSession is the
 * only shared state, so onSessionReady must run before any onConnection, or the connection is
 * closed. Failures are forwarded to the owner's lifecycle callback.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import j$.util.DesugarDate;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.TrustManagerFactory;

public final class SelfSignedCertificateCallback implements HandshakeCallback {
    final ReceiveManager owner;
    /**
     * Session last reported by onSessionReady. It supplies the port for every later connection and
     * stays null until the first report.
     */
    private SessionInfo pendingSession;

    public SelfSignedCertificateCallback(ReceiveManager receiveManager) {
        this.owner = receiveManager;
    }

    @Override
    public final void onConnection(Connection connection) {
        try {
            // Without a known session there is no port to pass on, so the connection is closed and
            // no certificate is made.
            if (this.pendingSession == null) {
                ((LogApi) ReceiveManager.logger.atSevere().atLine(389)).log("Accepted a socket but listening port is unknown.");
                connection.close();
                return;
            }
            int port = this.pendingSession.getPort();
            // A new 2048-bit RSA key pair and certificate are generated for each accepted
            // connection; nothing is reused between connections.
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA");
            keyPairGenerator.initialize(2048);
            KeyPair keyPair = keyPairGenerator.generateKeyPair();
            keyPair.getClass();
            Instant now = Instant.now();
            now.getClass();
            // Validity is one calendar year in the system zone. A start on 29 February ends on 28
            // February of the next year, because plusYears clamps the day.
            Instant expiry = ZonedDateTime.ofInstant(now, ZoneId.systemDefault()).plusYears(1L).toInstant();
            expiry.getClass();
            // The same X500Name serves as issuer and subject, which makes the certificate
            // self-signed.
            X500Name x500Name = new X500Name();
            // Random 128-bit serial: a non-negative value from 0 up to 2^128 - 1.
            BigInteger bigInteger = new BigInteger(128, (SecureRandom) SslSettings.contextCache.get());
            PublicKey publicKey = keyPair.getPublic();
            X509CertificateBuilder x509CertificateBuilder = new X509CertificateBuilder(x500Name, bigInteger, DesugarDate.from(now), DesugarDate.from(expiry), x500Name, publicKey);
            // The signer's algorithm identifier goes into the to-be-signed part and, further down,
            // into the outer certificate, so the two agree.
            ContentSigner build = new ContentSignerBuilder().build(keyPair.getPrivate());
            AlgorithmIdentifier algorithmIdentifier = build.getAlgorithmIdentifier();
            x509CertificateBuilder.tbsBuilder.signature = algorithmIdentifier;
            // This block runs only when the builder already holds extensions. It rewrites any
            // delta certificate descriptor and then installs the extension set on the TBS builder.
            if (!x509CertificateBuilder.extensions.isEmpty()) {
                ExtensionsGenerator extensionsGenerator = x509CertificateBuilder.extensions;
                ObjectIdentifier objectIdentifier = Extension.deltaCertificateDescriptor;
                // When a delta certificate descriptor is present, each of its fields that equals
                // the matching field of the built certificate is set to null, leaving only the
                // differences.
                Extension extension = (Extension) extensionsGenerator.extensions.get(objectIdentifier);
                if (extension != null) {
                    EncodedValue encodedValue;
                    try {
                        encodedValue = EncodedValue.parse(extension.value.octets);
                    } catch (IOException e) {
                        throw new IllegalArgumentException("can't convert extension: ".concat(e.toString()));
                    }
                    CertificateHolderInfo certificateHolderInfo;
                    if (encodedValue != null) {
                        certificateHolderInfo = new CertificateHolderInfo(DescriptorSequence.getInstance(encodedValue));
                    } else {
                        certificateHolderInfo = null;
                    }
                    TbsCertificate build2 = x509CertificateBuilder.tbsBuilder.build();
                    Extensions build3 = x509CertificateBuilder.extensions.build();
                    AlgorithmIdentifier identifier = certificateHolderInfo.issuer;
                    if (identifier != null && identifier.equals(build2.issuer)) {
                        identifier = null;
                    }
                    X500Name x500Name2 = certificateHolderInfo.subject;
                    if (x500Name2 != null && x500Name2.equals(build2.subject)) {
                        x500Name2 = null;
                    }
                    Issuer issuer = certificateHolderInfo.validity;
                    if (issuer != null && issuer.equals(build2.validity)) {
                        issuer = null;
                    }
                    X500Name x500Name3 = certificateHolderInfo.subject2;
                    if (x500Name3 != null && x500Name3.equals(build2.subject2)) {
                        x500Name3 = null;
                    }
                    SubjectPublicKey subjectPublicKey = certificateHolderInfo.subjectPublicKey;
                    Extensions extensions = certificateHolderInfo.extensions;
                    if (extensions != null) {
                        ExtensionsGenerator extensionsGenerator2 = new ExtensionsGenerator();
                        // Walks the built extensions by OID, skipping the descriptor itself, and
                        // keeps the descriptor's entry only when it differs from the built one. An
                        // OID seen twice throws, and an empty result becomes null.
                        Enumeration elements = build3.extensions.elements();
                        while (elements.hasMoreElements()) {
                            ObjectIdentifier nextElement = (ObjectIdentifier) elements.nextElement();
                            if (!Extension.deltaCertificateDescriptor.matches(nextElement)) {
                                Extension extension2 = extensions.get(nextElement);
                                if (extension2 != null && !extension2.equals(build3.get(nextElement))) {
                                    if (extensionsGenerator2.contains(extension2.oid)) {
                                        throw new IllegalArgumentException("extension " + extension2.oid + " already added");
                                    }
                                    extensionsGenerator2.ordering.addElement(extension2.oid);
                                    extensionsGenerator2.extensions.put(extension2.oid, extension2);
                                }
                            }
                        }
                        extensions = extensionsGenerator2.isEmpty() ? null : extensionsGenerator2.build();
                    }
                    SerialNumber serialNumber = certificateHolderInfo.algorithm;
                    DerEncoding derEncoding = certificateHolderInfo.encoding;
                    certificateHolderInfo = new CertificateHolderInfo(serialNumber, identifier, x500Name2, issuer, x500Name3, subjectPublicKey, extensions, derEncoding);
                    try {
                        ExtensionsGenerator extensionsGenerator3 = x509CertificateBuilder.extensions;
                        ObjectIdentifier objectIdentifier2 = Extension.deltaCertificateDescriptor;
                        boolean z = extension.critical;
                        Encoder encoder = new Encoder(certificateHolderInfo);
                        Extension extension3 = new Extension(objectIdentifier2, z, encoder);
                        // The rewritten descriptor replaces the old one under the same OID and
                        // keeps its critical flag; replacing an absent entry throws.
                        if (!extensionsGenerator3.contains(extension3.oid)) {
                            throw new IllegalArgumentException("extension " + extension3.oid + " not present");
                        }
                        extensionsGenerator3.extensions.put(extension3.oid, extension3);
                    } catch (IOException e2) {
                        throw new IllegalStateException("unable to replace deltaCertificateDescriptor: " + e2.getMessage());
                    }
                }
                x509CertificateBuilder.tbsBuilder.extensions = x509CertificateBuilder.extensions.build();
                Extension basicConstraints = x509CertificateBuilder.tbsBuilder.extensions.get(Extension.basicConstraints);
                if (basicConstraints != null && basicConstraints.critical) {
                    x509CertificateBuilder.tbsBuilder.extensionsChanged = true;
                }
            }
            CertificateWrapper certificateWrapper;
            try {
                // The TBS certificate is DER-encoded into the signer's stream, and the stream is
                // closed before the signature is read.
                TbsCertificate build4 = x509CertificateBuilder.tbsBuilder.build();
                OutputStream outputStream = build.getOutputStream();
                build4.toASN1Primitive().encodeTo(outputStream);
                outputStream.close();
                byte[] signature = build.getSignature();
                // The certificate is the three-element sequence of TBS data, signature algorithm
                // and signature bits, in that order.
                ASN1EncodableVector aSN1EncodableVector = new ASN1EncodableVector(3);
                aSN1EncodableVector.add(build4);
                aSN1EncodableVector.add(algorithmIdentifier);
                aSN1EncodableVector.add(new BitString(signature));
                certificateWrapper = new CertificateWrapper(SignedCert.getInstance(new DERSequence(aSN1EncodableVector)));
            } catch (IOException e3) {
                throw new IllegalArgumentException("cannot produce certificate signature", e3);
            }
            X509Certificate certificate = new CertificateConverter().getCertificate(certificateWrapper);
            certificate.getClass();
            // The same char array protects the key entry and unlocks it in KeyManagerFactory.init;
            // the two must match or init fails.
            char[] charArray = "password".toCharArray();
            KeyStore keyStore;
            // The feature flag decides where the key store comes from. runBlocking holds this
            // thread until the coroutine returns the store.
            if (FeatureFlags.INSTANCE.getFlags().isKeystoreEnabled()) {
                keyStore = (KeyStore) CoroutineUtilsKt.runBlocking(new RetryDelayCoroutine(null));
            } else {
                keyStore = KeyStore.getInstance("PKCS12");
                keyStore.getClass();
            }
            // Loading with a null stream initializes the store. KeyStore throws KeyStoreException
            // if setKeyEntry is called on an unloaded store.
            keyStore.load(null, null);
            keyStore.setKeyEntry("selfsigned", keyPair.getPrivate(), charArray, new X509Certificate[]{certificate});
            KeyManagerFactory instance = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            instance.init(keyStore, charArray);
            TrustManagerFactory instance2 = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            instance2.getClass();
            // The trust managers are built from the same store that holds the new certificate.
            instance2.init(keyStore);
            // TLSv1.3 is fixed twice, once on the context and once as the engine's only enabled
            // protocol. A null SecureRandom lets the provider pick its default.
            SSLContext instance3 = SSLContext.getInstance("TLSv1.3");
            instance3.getClass();
            instance3.init(instance.getKeyManagers(), instance2.getTrustManagers(), null);
            SSLEngine createSSLEngine = instance3.createSSLEngine();
            createSSLEngine.setEnabledProtocols(new String[]{"TLSv1.3"});
            createSSLEngine.getClass();
            // OwnerHandshake receives the result and either hands the session to the owner's
            // callback or closes this connection.
            SslConnections.wrapEngine(connection, port, createSSLEngine, new OwnerHandshake(this.owner, connection));
        } catch (Throwable t) {
            // Checked exceptions from key generation, signing or the key store reach the caller
            // unwrapped.
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void onFailure(Exception ex) {
        // The failure is forwarded to the callback.
        HandshakeCallback callback = this.owner.lifecycleGuard.callback;
        callback.onFailure(ex);
    }

    @Override
    public final void onSessionReady(SessionInfo sessionInfo) {
        // The session is stored before it is forwarded, so later connections have a port.
        this.pendingSession = sessionInfo;
        this.owner.lifecycleGuard.callback.onSessionReady(sessionInfo);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
