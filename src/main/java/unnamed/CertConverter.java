package unnamed;

import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

/** Turns a built certificate into a JCA X509Certificate (BouncyCastle JcaX509CertificateConverter). */
public final class CertConverter {
    private CertConverter() {
    }

    public static X509Certificate convert(X509Holder holder) throws CertificateException {
        return new JcaX509CertificateConverter().getCertificate(holder);
    }
}
