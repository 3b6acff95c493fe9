package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.DERSequence;

/** A DER SEQUENCE of the given elements (BouncyCastle DERSequence). */
public final class DerSequenceWrapper extends DERSequence {
    public DerSequenceWrapper(ASN1EncodableVector elements) {
        super(elements);
    }
}
