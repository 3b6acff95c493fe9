package unnamed;

import org.bouncycastle.asn1.ASN1Sequence;

/** A decoded value read as an ASN.1 SEQUENCE. */
public final class ExtensionsParser {
    public final ASN1Sequence sequence;

    private ExtensionsParser(ASN1Sequence sequence) {
        this.sequence = sequence;
    }

    public static ExtensionsParser of(ExtensionValue value) {
        return new ExtensionsParser(ASN1Sequence.getInstance(value.primitive));
    }
}
