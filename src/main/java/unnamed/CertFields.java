package unnamed;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.TBSCertificate;
import org.bouncycastle.asn1.x509.Validity;

/** A built to-be-signed certificate (BouncyCastle TBSCertificate), with the fields callers compare. */
public final class CertFields extends EncodableObject {
    public final TBSCertificate tbsCertificate;
    public final AlgorithmIdentifier signatureAlgorithm;
    public final X500Name issuer;
    public final Validity validity;
    public final X500Name subject;

    public CertFields(TBSCertificate tbsCertificate) {
        this.tbsCertificate = tbsCertificate;
        this.signatureAlgorithm = tbsCertificate.getSignature();
        this.issuer = tbsCertificate.getIssuer();
        this.validity = tbsCertificate.getValidity();
        this.subject = tbsCertificate.getSubject();
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        return tbsCertificate.toASN1Primitive();
    }
}
