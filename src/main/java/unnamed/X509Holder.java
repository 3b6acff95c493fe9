package unnamed;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Encoding;

/** A built certificate in its DER encoding (BouncyCastle X509CertificateHolder). */
public final class X509Holder {
    public final byte[] encoded;

    public X509Holder(CertificateStructure structure) throws IOException {
        this.encoded = structure.sequence.getEncoded(ASN1Encoding.DER);
    }
}
