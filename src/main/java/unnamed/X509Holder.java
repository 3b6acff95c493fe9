package unnamed;

import org.bouncycastle.cert.X509CertificateHolder;

/** A built certificate (BouncyCastle X509CertificateHolder). */
public final class X509Holder extends X509CertificateHolder {
    public X509Holder(CertificateStructure structure) {
        super(structure.certificate);
    }
}
