package unnamed;

import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator;

/**
 * Builds the to-be-signed part of a v3 certificate (BouncyCastle V3TBSCertificateGenerator). The
 * callers set {@code signatureAlgorithm} and {@code extensions} directly; build applies them.
 */
public final class TbsBuilder {
    final V3TBSCertificateGenerator generator = new V3TBSCertificateGenerator();
    public SignatureAlgorithm signatureAlgorithm;
    public CertExtensionSet extensions;
    /** Noted by the callers; the generator finds a critical subjectAltName in the extensions itself. */
    public boolean subjectAltNameCritical;

    public CertFields build() {
        generator.setSignature(signatureAlgorithm);
        if (extensions != null) {
            generator.setExtensions(extensions.toExtensions());
        }
        return new CertFields(generator.generateTBSCertificate());
    }
}
