package unnamed;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.Time;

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
        tbsBuilder.generator.setSerialNumber(new ASN1Integer(serial));
        tbsBuilder.generator.setIssuer(issuer);
        tbsBuilder.generator.setStartDate(new Time(notBefore));
        tbsBuilder.generator.setEndDate(new Time(notAfter));
        tbsBuilder.generator.setSubject(subject);
        tbsBuilder.generator.setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(publicKey.getEncoded()));
    }
}
