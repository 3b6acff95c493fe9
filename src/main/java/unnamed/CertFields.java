/*
 * Encodes a v3 to-be-signed certificate as a DER sequence once, at construction, and
 * toASN1Primitive returns that same sequence each time. The algorithm, names and validity are also
 * kept as fields for callers to compare.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.Validity;

/**
 * A built to-be-signed v3 certificate, with the fields callers compare. It is encoded here (as
 * BouncyCastle's V3TBSCertificateGenerator did before it refused empty names).
 */
public final class CertFields extends EncodableObject {
    public final AlgorithmIdentifier signatureAlgorithm;
    public final X500Name issuer;
    public final Validity validity;
    public final X500Name subject;
    private final DERSequence sequence;

    CertFields(ASN1Integer serialNumber, AlgorithmIdentifier signatureAlgorithm, X500Name issuer, Validity validity,
            X500Name subject, SubjectPublicKeyInfo publicKeyInfo, Extensions extensions) {
        this.signatureAlgorithm = signatureAlgorithm;
        this.issuer = issuer;
        this.validity = validity;
        this.subject = subject;
        ASN1EncodableVector fields = new ASN1EncodableVector(8);
        // Writes the version field under explicit tag [0]. X.509 encodes version 3 as the integer
        // 2.
        fields.add(new DERTaggedObject(true, 0, new ASN1Integer(2)));
        // The remaining fields follow the TBSCertificate order that X.509 defines. Certificate
        // parsers rely on that order.
        fields.add(serialNumber);
        fields.add(signatureAlgorithm);
        fields.add(issuer);
        fields.add(validity);
        fields.add(subject);
        fields.add(publicKeyInfo);
        // Extensions are optional and go under explicit tag [3] only when given. The two
        // unique-identifier fields are never written.
        if (extensions != null) {
            fields.add(new DERTaggedObject(true, 3, extensions));
        }
        this.sequence = new DERSequence(fields);
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        return sequence;
    }
}
