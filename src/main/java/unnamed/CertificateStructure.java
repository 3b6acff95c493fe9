package unnamed;

import org.bouncycastle.asn1.ASN1Sequence;

/** An X.509 certificate structure: TBS, signature algorithm, signature (BouncyCastle Certificate). */
public final class CertificateStructure {
    public final ASN1Sequence sequence;

    private CertificateStructure(ASN1Sequence sequence) {
        this.sequence = sequence;
    }

    public static CertificateStructure from(DerSequenceWrapper sequence) {
        return new CertificateStructure(sequence);
    }
}
