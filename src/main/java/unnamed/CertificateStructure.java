package unnamed;

import org.bouncycastle.asn1.x509.Certificate;

/** An X.509 certificate structure (BouncyCastle Certificate): TBS, signature algorithm, signature. */
public final class CertificateStructure {
    public final Certificate certificate;

    private CertificateStructure(Certificate certificate) {
        this.certificate = certificate;
    }

    public static CertificateStructure from(DerSequenceWrapper sequence) {
        return new CertificateStructure(Certificate.getInstance(sequence));
    }
}
