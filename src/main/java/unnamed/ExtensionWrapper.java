/*
 * Makes a delta certificate descriptor usable wherever BouncyCastle expects an encodable extension
 * value.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;

/** A delta certificate descriptor as an encodable extension value. */
public final class ExtensionWrapper extends ASN1Object {
    private final CertDescriptor descriptor;

    public ExtensionWrapper(CertDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        // Each call converts the descriptor anew through toDescriptor and returns that object's
        // primitive form.
        return descriptor.toDescriptor().toASN1Primitive();
    }
}
