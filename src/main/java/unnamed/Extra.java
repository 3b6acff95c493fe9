package unnamed;

import org.bouncycastle.asn1.ASN1BitString;
import org.bouncycastle.asn1.DERBitString;

/** A signature value carried in a delta certificate descriptor (a BIT STRING). */
public final class Extra extends DERBitString {
    public Extra(ASN1BitString bits) {
        super(bits.getBytes(), bits.getPadBits());
    }
}
