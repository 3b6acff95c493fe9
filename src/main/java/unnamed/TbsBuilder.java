package unnamed;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.Validity;

/**
 * Builds the to-be-signed part of a v3 certificate (BouncyCastle V3TBSCertificateGenerator, whose
 * fields the callers set directly). Empty issuer and subject names are allowed, as the receiver's
 * certificates have them.
 */
public final class TbsBuilder {
    ASN1Integer serialNumber;
    X500Name issuer;
    Validity validity;
    X500Name subject;
    SubjectPublicKeyInfo publicKeyInfo;
    public SignatureAlgorithm signatureAlgorithm;
    public CertExtensionSet extensions;
    /** Noted by the callers; the encoding does not depend on it. */
    public boolean subjectAltNameCritical;

    public CertFields build() {
        return new CertFields(serialNumber, signatureAlgorithm, issuer, validity, subject, publicKeyInfo,
                extensions == null ? null : extensions.toExtensions());
    }
}
