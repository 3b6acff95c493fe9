/*
 * Holds one certificate extension as an identifier, a critical flag and DER-encoded value octets.
 * toExtension converts it back to a BouncyCastle Extension, and equals and hashCode compare it by
 * content rather than by identity.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.x509.Extension;

import java.io.IOException;
import java.util.Arrays;

/**
 * One certificate extension, read through fields (BouncyCastle Extension): {@code id},
 * {@code critical}, and the encoded value in {@code value.octets}.
 */
public final class CertExtension {
    public static final ObjectId deltaCertificateDescriptor = new ObjectId(Extension.deltaCertificateDescriptor.getId());
    public static final ObjectId subjectAltName = new ObjectId(Extension.subjectAlternativeName.getId());

    /** The extension's value as DER octets. */
    public static final class Value {
        public final byte[] octets;

        Value(byte[] octets) {
            this.octets = octets;
        }
    }

    public final ObjectId id;
    public final boolean critical;
    public final Value value;

    /**
     * Encodes the given value as DER and stores those bytes. A failure to encode surfaces as
     * IOException.
     */
    public CertExtension(ObjectId id, boolean critical, ExtensionWrapper value) throws IOException {
        this(id, critical, value.getEncoded(ASN1Encoding.DER));
    }

    CertExtension(ObjectId id, boolean critical, byte[] octets) {
        this.id = id;
        this.critical = critical;
        this.value = new Value(octets);
    }

    Extension toExtension() {
        return new Extension(id, critical, value.octets);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CertExtension)) {
            return false;
        }
        CertExtension that = (CertExtension) other;
        // Compares values by the bytes they hold, not by array identity.
        return id.equals(that.id) && critical == that.critical && Arrays.equals(value.octets, that.value.octets);
    }

    @Override
    public int hashCode() {
        // Leaves out the critical flag. This still agrees with equals, because extensions that are
        // equal always share their id and octets.
        return id.hashCode() ^ Arrays.hashCode(value.octets);
    }
}
