package unnamed;

import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;

/** A certificate name (BouncyCastle X500Name); the no-argument one is empty. */
public final class DistinguishedName extends X500Name {
    public DistinguishedName() {
        super(new RDN[0]);
    }

    public DistinguishedName(X500Name name) {
        super(name.getRDNs());
    }
}
