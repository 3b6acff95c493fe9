/*
 * Identifies a transfer by the sender's socket address. equals and hashCode use only the
 * InetSocketAddress, so two ids from the same host and port match as map keys. getTransferId
 * returns that address's text, computed once.
 */
package unnamed;

import java.net.InetSocketAddress;

public final class CpioTransferId implements DestinationDir {
    private final InetSocketAddress remoteAddress;
    private final String remoteDescription;

    public CpioTransferId(InetSocketAddress remoteAddress) {
        this.remoteAddress = remoteAddress;
        // Computed once so the id text stays fixed for this object; a null address fails here with
        // NullPointerException.
        String description = remoteAddress.toString();
        this.remoteDescription = description;
    }

    @Override // unnamed.DestinationDir
    public final String getTransferId() {
        return this.remoteDescription;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CpioTransferId)) {
            return false;
        }
        CpioTransferId cpioTransferId = (CpioTransferId) obj;
        if (!dsr.f(this.remoteAddress, cpioTransferId.remoteAddress)) {
            return false;
        }
        return true;
    }

    /**
     * Consistent with equals because both depend only on remoteAddress.
     */
    public final int hashCode() {
        return this.remoteAddress.hashCode();
    }

    public final String toString() {
        return "CpioTransferId(remote=" + this.remoteAddress + ")";
    }
}
