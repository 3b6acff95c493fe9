package unnamed;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;

/** An ASN.1 value that can be DER-encoded (BouncyCastle ASN1Object). */
public abstract class EncodableObject extends ASN1Object {
    public final ASN1Primitive toPrimitive() {
        return toASN1Primitive();
    }
}
