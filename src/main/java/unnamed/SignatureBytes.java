package unnamed;

import org.bouncycastle.asn1.DERBitString;

/** A certificate's signature as a BIT STRING. */
public final class SignatureBytes extends DERBitString {
    public SignatureBytes(byte[] signature) {
        super(signature);
    }
}
