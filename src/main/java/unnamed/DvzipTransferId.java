/*
 * Identifies a transfer by a plain string id. equals, hashCode and getTransferId all rest on that
 * one string, so two instances with the same text act as one map key.
 */
package unnamed;

public final class DvzipTransferId implements DestinationDir {
    private final String transferId;

    public DvzipTransferId(String transferId) {
        this.transferId = transferId;
    }

    @Override // unnamed.DestinationDir
    public final String getTransferId() {
        return this.transferId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DvzipTransferId)) {
            return false;
        }
        DvzipTransferId dvzipTransferId = (DvzipTransferId) obj;
        if (!dsr.f(this.transferId, dvzipTransferId.transferId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A null id is accepted by the constructor but makes this throw NullPointerException.
        return this.transferId.hashCode();
    }

    public final String toString() {
        return "DvzipTransferId(transferId=" + this.transferId + ")";
    }
}
