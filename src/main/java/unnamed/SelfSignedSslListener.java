/*
 * Sets up TLS for each socket accepted by the receive server. It needs the listening port from
 * onListening before any accept. Each accept builds a new RSA self-signed certificate, puts it in
 * a key store and starts a TLSv1.3-only handshake on the socket. Errors and listening events are
 * also forwarded to the owner's wakeupHelper delegate.
 */
package unnamed;

import java.time.Duration;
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
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public final class SelfSignedSslListener implements ServerSocketListener {

  /**
   * Null until onListening runs; an accept before then is logged and the socket is closed.
   */
  private SocketInfo socketInfo;

final ReceiveProvider owner;
    public SelfSignedSslListener(ReceiveProvider receiveProvider) {
        this.owner = receiveProvider;
    }
    @Override
    public final void onError(Exception exc) {
        ServerSocketListener delegate = this.owner.wakeupHelper.delegate;
        delegate.onError(exc);
    }
    // Builds a fresh self-signed certificate for every accepted socket and starts TLS with it.
    @Override
    public final void onAccept(ClientSocket clientSocket) {
        try {
            if (this.socketInfo != null) {
                int port = this.socketInfo.getPort();
                SslContextProvider sslContextProvider =  SslContextProvider.instance;
                KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA");
                // Keys are 2048-bit RSA, generated anew for every connection.
                keyPairGenerator.initialize(2048);
                KeyPair keyPair = keyPairGenerator.generateKeyPair();
                keyPair.getClass();
                // Starting validity one hour back lets a peer whose clock runs slightly behind
                // still accept the certificate.
                Instant notBefore = Instant.now().minus(Duration.ofHours(1L));
                notBefore.getClass();
                // The end is one calendar year after notBefore in the system time zone.
                Instant notAfter = ZonedDateTime.ofInstant(notBefore, ZoneId.systemDefault()).plusYears(1L).toInstant();
                notAfter.getClass();
                DistinguishedName distinguishedName = new DistinguishedName();
                // The same name serves as issuer and subject, making the certificate self-signed.
                // The serial number is a random 128-bit value from the provider's SecureRandom.
                CertificateBuilder certificateBuilder = new CertificateBuilder(distinguishedName, new BigInteger(128, (SecureRandom) SslContextProvider.lazyTrustManager.get()), DesugarDate.from(notBefore), DesugarDate.from(notAfter), distinguishedName, keyPair.getPublic());
                CertContentSigner contentSigner = new SignerBuilder("SHA256withRSA").build(keyPair.getPrivate());
                SignatureAlgorithm signerAlgorithm = contentSigner.getAlgorithm();
                ((TbsBuilder) certificateBuilder.tbsBuilder).signatureAlgorithm = signerAlgorithm;
                ExtensionsBuilder extensionsBuilder = (ExtensionsBuilder) certificateBuilder.extensionsBuilder;
                // With no extensions, the block is skipped and the certificate carries only its
                // base fields.
                if (!extensionsBuilder.isEmpty()) {
                    Object builder = certificateBuilder.extensionsBuilder;
                    ObjectId objectId = CertExtension.deltaCertificateDescriptor;
                    CertExtension extension = (CertExtension) ((ExtensionsBuilder) builder).extensions.get(objectId);
                    if (extension != null) {
                        ExtensionValue extensionValue = null;
                        try {
                            // An unparseable descriptor aborts the accept with
                            // IllegalArgumentException.
                            extensionValue = ExtensionValue.fromBytes(extension.value.octets);
                        } catch (IOException e) {
                            throw new IllegalArgumentException("can't convert extension: ".concat(e.toString()));
                        }
                        CertDescriptor certDescriptor = null;
                        if (extensionValue != null) {
                            ExtensionsParser parser = ExtensionsParser.of(extensionValue);
                            certDescriptor = new CertDescriptor(parser);
                        }
                        // Keep only the descriptor fields that differ from the base certificate.
                        CertFields certFields = ((TbsBuilder) certificateBuilder.tbsBuilder).build();
                        CertExtensionSet currentExtensions = ((ExtensionsBuilder) certificateBuilder.extensionsBuilder).build();
                        SignatureAlgorithm signatureAlgorithm = certDescriptor.signatureAlgorithm;
                        if (signatureAlgorithm != null && signatureAlgorithm.equals(certFields.signatureAlgorithm)) {
                            signatureAlgorithm = null;
                        }
                        DistinguishedName issuer = certDescriptor.issuer;
                        if (issuer != null && issuer.equals(certFields.issuer)) {
                            issuer = null;
                        }
                        CertName validity = certDescriptor.validity;
                        if (validity != null && validity.equals(certFields.validity)) {
                            validity = null;
                        }
                        DistinguishedName subject = certDescriptor.subject;
                        if (subject != null && subject.equals(certFields.subject)) {
                            subject = null;
                        }
                        AltHolder altHolder = certDescriptor.publicKeyInfo;
                        CertExtensionSet extensions = certDescriptor.extensions;
                        if (extensions != null) {
                            ExtensionsBuilder trimmedBuilder = new ExtensionsBuilder();
                            // Extensions are walked in the current order, skipping the descriptor
                            // itself. An entry is kept only when the descriptor holds a different
                            // value for that id.
                            Enumeration elements = currentExtensions.ordering.elements();
                            while (elements.hasMoreElements()) {
                                ObjectId id = (ObjectId) elements.nextElement();
                                if (!CertExtension.deltaCertificateDescriptor.matches(id)) {
                                    CertExtension candidate = extensions.getExtension(id);
                                    if (candidate != null && !candidate.equals(currentExtensions.getExtension(id))) {
                                        // A repeated id in the trimmed set is rejected rather than
                                        // overwritten.
                                        if (trimmedBuilder.contains(candidate.id)) {
                                            throw new IllegalArgumentException("extension " + candidate.id + " already added");
                                        }
                                        trimmedBuilder.ordering.addElement(candidate.id);
                                        trimmedBuilder.extensions.put(candidate.id, candidate);
                                    }
                                }
                            }
                            // An empty trimmed set becomes null, so the descriptor then carries no
                            // extensions field.
                            extensions = trimmedBuilder.isEmpty() ? null : trimmedBuilder.build();
                        }
                        Extra extra = certDescriptor.signatureValue;
                        CertDescriptor trimmedDescriptor = new CertDescriptor(certDescriptor.serialNumber, signatureAlgorithm, issuer, validity, subject, altHolder, extensions, extra);
                        try {
                            Object target = certificateBuilder.extensionsBuilder;
                            ObjectId descriptorId = CertExtension.deltaCertificateDescriptor;
                            boolean critical = extension.critical;
                            ExtensionWrapper extensionWrapper = new ExtensionWrapper(trimmedDescriptor);
                            CertExtension replacement = new CertExtension(descriptorId, critical, extensionWrapper);
                            ObjectId replacementId = replacement.id;
                            // Replacing requires the descriptor to already be present, and keeps
                            // its original criticality.
                            if (!((ExtensionsBuilder) target).contains(replacementId)) {
                                throw new IllegalArgumentException("extension " + replacement.id + " not present");
                            }
                            ((ExtensionsBuilder) target).extensions.put(replacement.id, replacement);
                        } catch (IOException e2) {
                            throw new IllegalStateException("unable to replace deltaCertificateDescriptor: " + e2.getMessage());
                        }
                    }
                    Object tbsObject = certificateBuilder.tbsBuilder;
                    CertExtensionSet builtExtensions = ((ExtensionsBuilder) certificateBuilder.extensionsBuilder).build();
                    TbsBuilder tbsBuilder = (TbsBuilder) tbsObject;
                    // Extensions are rebuilt after any replacement, so the signed structure holds
                    // the trimmed descriptor.
                    tbsBuilder.extensions = builtExtensions;
                    CertExtension altName = tbsBuilder.extensions.getExtension(CertExtension.subjectAltName);
                    // A critical subjectAltName extension is also flagged on the builder.
                    if (altName != null && altName.critical) {
                        tbsBuilder.subjectAltNameCritical = true;
                    }
                }
                X509Certificate[] certificates = new X509Certificate[1];
                X509Holder x509Holder;
                try {
                    EncodableObject tbsCertificate = ((TbsBuilder) certificateBuilder.tbsBuilder).build();
                    OutputStream outputStream = contentSigner.getOutputStream();
                    // The DER-encoded to-be-signed structure is streamed into the signer, and
                    // closing the stream finishes the signature.
                    tbsCertificate.toPrimitive().encodeTo(outputStream);
                    outputStream.close();
                    byte[] signature = contentSigner.getSignature();
                    // The certificate is the three-part sequence of to-be-signed data, signature
                    // algorithm and signature bytes, in that order.
                    DerVector derVector = new DerVector(3);
                    derVector.add(tbsCertificate);
                    derVector.add(signerAlgorithm);
                    derVector.add(new SignatureBytes(signature));
                    CertificateStructure structure = CertificateStructure.from(new DerSequenceWrapper(derVector));
                    x509Holder = new X509Holder(structure);
                } catch (IOException e3) {
                    throw new IllegalArgumentException("cannot produce certificate signature", e3);
                }
                certificates[0] = CertConverter.convert(x509Holder);
                certificates[0].getClass();
                PrivateKey privateKey = keyPair.getPrivate();
                privateKey.getClass();
                char[] password = {'p', 'a', 's', 's', 'w', 'o', 'r', 'd'};
                // The key store comes from a blocking coroutine; load with nulls initializes it
                // empty before use.
                KeyStore store = (KeyStore) CoroutineBuilders.runBlocking(new DelayedStartCoroutine(null));
                store.load(null, null);
                // The key is stored under alias selfsigned with a chain of just this certificate,
                // using the same password that unlocks it in init below.
                store.setKeyEntry("selfsigned", privateKey, password, certificates);
                KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                keyManagerFactory.init(store, password);
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.getClass();
                // The trust managers are built from the same one-entry store.
                trustManagerFactory.init(store);
                KeyManager[] keyManagers = keyManagerFactory.getKeyManagers();
                TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
                SSLContext sslContext = SSLContext.getInstance("TLSv1.3");
                sslContext.getClass();
                sslContext.init(keyManagers, trustManagers, null);
                SSLEngine sslEngine = sslContext.createSSLEngine();
                // TLSv1.3 is set both on the context and on the engine, so no older protocol can
                // be negotiated.
                sslEngine.setEnabledProtocols(new String[]{"TLSv1.3"});
                sslEngine.getClass();
                // The handshake runs with the listening port and a callback tied to this socket
                // and owner.
                TlsHelper.startHandshake(clientSocket, port, sslEngine, new HandshakeCallback(this.owner, clientSocket));
                return;
            }
            ((LogBuilder) ReceiveProvider.logger.atSevere().withSite(686)).log("Accepted a socket but listening port is unknown.");
            clientSocket.close();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void onListening(SocketInfo socketInfo) {
        // The port is stored before delegating, so accepts after this call can use it.
        this.socketInfo = socketInfo;
        this.owner.wakeupHelper.delegate.onListening(socketInfo);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
