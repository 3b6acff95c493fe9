package unnamed;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

/** A subject public key info (BouncyCastle SubjectPublicKeyInfo). */
public final class AltHolder extends SubjectPublicKeyInfo {
    public AltHolder(SubjectPublicKeyInfo info) {
        super(info.getAlgorithm(), info.getPublicKeyData());
    }
}
