/*
 * Fills the to-be-signed fields of a v3 certificate from JCA inputs. The serial, issuer, validity
 * window, subject and public key go into tbsBuilder, and extensionsBuilder is left for callers to
 * fill before they sign.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.Time;
import org.bouncycastle.asn1.x509.Validity;

import java.math.BigInteger;
import java.security.PublicKey;
import java.util.Date;

/**
 * Starts a v3 certificate (BouncyCastle JcaX509v3CertificateBuilder): the callers finish it
 * through {@code tbsBuilder} and {@code extensionsBuilder} and sign it themselves.
 */
public final class CertificateBuilder {
    public final TbsBuilder tbsBuilder = new TbsBuilder();
    public final ExtensionsBuilder extensionsBuilder = new ExtensionsBuilder();

    public CertificateBuilder(DistinguishedName issuer, BigInteger serial, Date notBefore, Date notAfter,
            DistinguishedName subject, PublicKey publicKey) {
        tbsBuilder.serialNumber = new ASN1Integer(serial);
        tbsBuilder.issuer = issuer;
        tbsBuilder.validity = new Validity(new Time(notBefore), new Time(notAfter));
        tbsBuilder.subject = subject;
        // Parses the key's encoded form as a SubjectPublicKeyInfo, the X.509 structure that
        // standard JCA public keys encode to.
        tbsBuilder.publicKeyInfo = SubjectPublicKeyInfo.getInstance(publicKey.getEncoded());
    }
}
