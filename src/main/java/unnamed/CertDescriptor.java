/*
 * Mirrors a delta certificate descriptor as public fields. One constructor parses it from an ASN.1
 * sequence through BouncyCastle and wraps each part in this package's types. toDescriptor turns
 * the fields back into a DeltaCertificateDescriptor, with the extensions rebuilt in the order they
 * were read.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.x509.DeltaCertificateDescriptor;

/** A delta certificate descriptor (BouncyCastle DeltaCertificateDescriptor) read through fields; null fields are left out. */
public final class CertDescriptor {
    public final ASN1Integer serialNumber;
    public final SignatureAlgorithm signatureAlgorithm;
    public final DistinguishedName issuer;
    public final CertName validity;
    public final DistinguishedName subject;
    public final AltHolder publicKeyInfo;
    public final CertExtensionSet extensions;
    public final Extra signatureValue;

    public CertDescriptor(ASN1Integer serialNumber, SignatureAlgorithm signatureAlgorithm, DistinguishedName issuer,
            CertName validity, DistinguishedName subject, AltHolder publicKeyInfo, CertExtensionSet extensions,
            Extra signatureValue) {
        this.serialNumber = serialNumber;
        this.signatureAlgorithm = signatureAlgorithm;
        this.issuer = issuer;
        this.validity = validity;
        this.subject = subject;
        this.publicKeyInfo = publicKeyInfo;
        this.extensions = extensions;
        this.signatureValue = signatureValue;
    }

    public CertDescriptor(ExtensionsParser parser) {
        this(DeltaCertificateDescriptor.getInstance(parser.sequence));
    }

    /**
     * A descriptor may leave out its signature algorithm, issuer, validity, subject and
     * extensions, so each of these is wrapped only when present and stays null otherwise. The
     * public key info and signature value are always wrapped, and the serial number is kept
     * exactly as read.
     */
    private CertDescriptor(DeltaCertificateDescriptor d) {
        this(d.getSerialNumber(),
                d.getSignature() == null ? null : new SignatureAlgorithm(d.getSignature()),
                d.getIssuer() == null ? null : new DistinguishedName(d.getIssuer()),
                d.getValidityObject() == null ? null : new CertName(d.getValidityObject()),
                d.getSubject() == null ? null : new DistinguishedName(d.getSubject()),
                new AltHolder(d.getSubjectPublicKeyInfo()),
                d.getExtensions() == null ? null : CertExtensionSet.of(d.getExtensions()),
                new Extra(d.getSignatureValue()));
    }

    /**
     * Extensions that are null stay null, so the rebuilt descriptor omits them. Every other field
     * is passed on as held.
     */
    DeltaCertificateDescriptor toDescriptor() {
        return new DeltaCertificateDescriptor(serialNumber, signatureAlgorithm, issuer, validity, subject,
                publicKeyInfo, extensions == null ? null : extensions.toExtensions(), signatureValue);
    }
}
