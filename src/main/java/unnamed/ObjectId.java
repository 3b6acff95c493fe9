/*
 * Extends BouncyCastle's ASN1ObjectIdentifier with a matches method that defers to its inherited
 * equals.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/** An object identifier (BouncyCastle ASN1ObjectIdentifier). */
public final class ObjectId extends ASN1ObjectIdentifier {
    public ObjectId(String id) {
        super(id);
    }

    public boolean matches(ASN1ObjectIdentifier other) {
        return equals(other);
    }
}
