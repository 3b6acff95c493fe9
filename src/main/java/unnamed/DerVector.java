package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;

/** The elements of an ASN.1 SEQUENCE (BouncyCastle ASN1EncodableVector). */
public final class DerVector extends ASN1EncodableVector {
    public DerVector(int capacity) {
        super(capacity);
    }
}
