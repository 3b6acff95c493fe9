/*
 * Target identifier that names a peer by its socket address. Equality and hashing delegate to
 * InetSocketAddress, so two identifiers match when their address and port match.
 */
package unnamed;

import java.net.InetSocketAddress;

public final class LegacyTargetIdentifier implements TargetIdentifier {
    public final InetSocketAddress inetAddress;

    public LegacyTargetIdentifier(InetSocketAddress inetAddress) {
        this.inetAddress = inetAddress;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof LegacyTargetIdentifier) && Closeables.equal(this.inetAddress, ((LegacyTargetIdentifier) obj).inetAddress);
    }

    @Override
    public final int hashCode() {
        return this.inetAddress.hashCode();
    }

    @Override
    public final String toString() {
        return "Legacy(inetAddress=" + this.inetAddress + ")";
    }
}
