/*
 * Turns a certificate held as encoded bytes into a JCA X509Certificate by having the platform's
 * X.509 CertificateFactory parse them.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/** Turns a built certificate into a JCA X509Certificate (BouncyCastle JcaX509CertificateConverter). */
public final class CertConverter {
    private CertConverter() {
    }

    /**
     * Throws CertificateException when no X.509 factory is available or the bytes do not parse as
     * a certificate.
     */
    public static X509Certificate convert(X509Holder holder) throws CertificateException {
        return (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(holder.encoded));
    }
}
