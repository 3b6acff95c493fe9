package unnamed;

import org.bouncycastle.asn1.x509.Validity;

/** A certificate's validity period (BouncyCastle Validity). */
public final class CertName extends Validity {
    public CertName(Validity validity) {
        super(validity.getNotBefore(), validity.getNotAfter());
    }
}
