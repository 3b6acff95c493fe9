/*
 * Holds the ASN.1 object decoded from an extension's DER bytes, built only through fromBytes.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Primitive;

import java.io.IOException;

/** An extension's value decoded from DER. */
public final class ExtensionValue {
    public final ASN1Primitive primitive;

    private ExtensionValue(ASN1Primitive primitive) {
        this.primitive = primitive;
    }

    public static ExtensionValue fromBytes(byte[] octets) throws IOException {
        // Malformed bytes make fromByteArray throw IOException, which passes to the caller; no
        // object is created.
        return new ExtensionValue(ASN1Primitive.fromByteArray(octets));
    }
}
