package unnamed;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Gathers extensions for a certificate (BouncyCastle ExtensionsGenerator, whose fields the
 * callers use directly): {@code extensions} by id, {@code ordering} in the order added.
 */
public final class ExtensionsBuilder {
    public final Hashtable extensions = new Hashtable();
    public final Vector ordering = new Vector();

    public boolean isEmpty() {
        return ordering.isEmpty();
    }

    public boolean contains(ObjectId id) {
        return extensions.containsKey(id);
    }

    public CertExtensionSet build() {
        return new CertExtensionSet(ordering, extensions);
    }
}
