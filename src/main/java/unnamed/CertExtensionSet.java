/*
 * Keeps a set of extensions as an ordered list of identifiers plus a map from each identifier to
 * its CertExtension. of copies these out of a BouncyCastle Extensions, and toExtensions rebuilds
 * one in the same order.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.Extensions;

import java.util.Hashtable;
import java.util.Vector;

/** A built set of extensions (BouncyCastle Extensions), in {@code ordering}. */
public final class CertExtensionSet {
    public final Vector ordering;
    private final Hashtable extensions;

    /**
     * Copies both collections, so later changes to the caller's collections do not reach this set.
     */
    CertExtensionSet(Vector ordering, Hashtable extensions) {
        this.ordering = new Vector(ordering);
        this.extensions = new Hashtable(extensions);
    }

    static CertExtensionSet of(Extensions extensions) {
        Vector ordering = new Vector();
        Hashtable map = new Hashtable();
        // Walks the identifiers in the order the source lists them, and toExtensions restores that
        // same order.
        for (ASN1ObjectIdentifier oid : extensions.getExtensionOIDs()) {
            Extension extension = extensions.getExtension(oid);
            ObjectId id = new ObjectId(oid.getId());
            ordering.addElement(id);
            map.put(id, new CertExtension(id, extension.isCritical(), extension.getExtnValue().getOctets()));
        }
        return new CertExtensionSet(ordering, map);
    }

    public CertExtension getExtension(ObjectId id) {
        return (CertExtension) extensions.get(id);
    }

    /**
     * Every identifier in ordering must have an entry in the map, because getExtension returns
     * null for an unknown identifier.
     */
    Extensions toExtensions() {
        Extension[] built = new Extension[ordering.size()];
        for (int i = 0; i < built.length; i++) {
            built[i] = getExtension((ObjectId) ordering.get(i)).toExtension();
        }
        return new Extensions(built);
    }
}
