/*
 * Bundles a transfer's TransferId with five related objects, and gives them value equality,
 * hashing and a readable toString over all six fields. Only receiveUploadJob can be reassigned
 * after construction.
 */
package unnamed;

public final class MoseyTransferData {
    public final SuspendPredicate2 onAccept;
    public final ByteCounter onReject;
    /**
     * The only non-final field, and the only one hashCode allows to be null (null hashes as 0).
     * Reassigning it changes equals and hashCode, so an instance held in a hash-based collection
     * would then sit under a stale hash.
     */
    public BackgroundJob receiveUploadJob;
    public final UpdateChannel transferUpdateChannel;
    public final BackgroundJob transferUpdateJob;
    public final TransferId transferType;

    /**
     * Compares the fields in the same order as the constructor, stopping at the first pair that
     * differs.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MoseyTransferData)) {
            return false;
        }
        MoseyTransferData transferData = (MoseyTransferData) obj;
        if (!FileUtils.equal(this.transferType, transferData.transferType))
        {
            return false;
        }
        if (!FileUtils.equal(this.onAccept, transferData.onAccept)) {
            return false;
        }
        if (!FileUtils.equal(this.onReject, transferData.onReject)) {
            return false;
        }
        if (!FileUtils.equal(this.receiveUploadJob, transferData.receiveUploadJob)) {
            return false;
        }
        if (!FileUtils.equal(this.transferUpdateChannel, transferData.transferUpdateChannel)) {
            return false;
        }
        if (!FileUtils.equal(this.transferUpdateJob, transferData.transferUpdateJob)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Polynomial with multiplier 31 over the fields in this order: transferType, onAccept,
        // onReject, receiveUploadJob, channel, job. Every field except receiveUploadJob must be
        // non-null here, or this throws NullPointerException.
        int hashCode = ((transferType.hashCode() * 31) + onAccept.hashCode()) * 31 + onReject.hashCode();
        BackgroundJob job = this.receiveUploadJob;
        return ((((hashCode * 31) + (job == null ? 0 : job.hashCode())) * 31 + transferUpdateChannel.hashCode()) * 31) + transferUpdateJob.hashCode();
    }

    public final String toString() {
        BackgroundJob job = this.receiveUploadJob;
        return "MoseyTransferData(transferType=" + transferType + ", onAccept=" + onAccept + ", onReject=" + onReject + ", receiveUploadJob=" + job + ", transferUpdateChannel=" + transferUpdateChannel + ", transferUpdateJob=" + transferUpdateJob + ")";
    }

    public MoseyTransferData(TransferId transferType, SuspendPredicate2 onAccept, ByteCounter onReject, BackgroundJob receiveUploadJob, UpdateChannel transferUpdateChannel, BackgroundJob transferUpdateJob)
    {
        this.transferType = transferType;
        this.onAccept = onAccept;
        this.onReject = onReject;
        this.receiveUploadJob = receiveUploadJob;
        this.transferUpdateChannel = transferUpdateChannel;
        this.transferUpdateJob = transferUpdateJob;
    }
}
