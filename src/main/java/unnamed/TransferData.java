/*
 * Bundles what an incoming transfer needs: its destination type, the accept and reject handlers,
 * the optional upload job, and the channel and job that carry transfer updates. It holds
 * references only and adds no behaviour beyond value equality over all six fields.
 */
package unnamed;

public final class TransferData {
    public final DestinationDir transferType;
    public final Function2 onAccept;
    public final dry onReject;
    public final Job receiveUploadJob;
    public final Channel transferUpdateChannel;
    public final Job transferUpdateJob;

    public TransferData(DestinationDir transferType, Function2 onAccept, dry onReject, Job receiveUploadJob, Channel transferUpdateChannel, Job transferUpdateJob) {
        this.transferType = transferType;
        this.onAccept = onAccept;
        this.onReject = onReject;
        this.receiveUploadJob = receiveUploadJob;
        this.transferUpdateChannel = transferUpdateChannel;
        this.transferUpdateJob = transferUpdateJob;
    }

    public final DestinationDir getTransferType() {
        return this.transferType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransferData)) {
            return false;
        }
        TransferData transferData = (TransferData) obj;
        return Closeables.equal(this.transferType, transferData.transferType) && Closeables.equal(this.onAccept, transferData.onAccept) && Closeables.equal(this.onReject, transferData.onReject) && Closeables.equal(this.receiveUploadJob, transferData.receiveUploadJob) && Closeables.equal(this.transferUpdateChannel, transferData.transferUpdateChannel) && Closeables.equal(this.transferUpdateJob, transferData.transferUpdateJob);
    }

    @Override
    public final int hashCode() {
        int i;
        // Every field but receiveUploadJob is dereferenced, so only that one may be null, in which
        // case it adds 0. Fields enter the hash in declaration order, with a multiply by 31
        // between each.
        int hashCode = ((this.transferType.hashCode() * 31) + this.onAccept.hashCode()) * 31;
        Job job = this.receiveUploadJob;
        if (job == null) {
            i = 0;
        } else {
            i = job.hashCode();
        }
        return ((((((hashCode + this.onReject.hashCode()) * 31) + i) * 31) + this.transferUpdateChannel.hashCode()) * 31) + this.transferUpdateJob.hashCode();
    }

    @Override
    public final String toString() {
        // The text form is labelled MoseyTransferData, so logs show that name rather than the
        // class name.
        return "MoseyTransferData(transferType=" + this.transferType + ", onAccept=" + this.onAccept + ", onReject=" + this.onReject + ", receiveUploadJob=" + this.receiveUploadJob + ", transferUpdateChannel=" + this.transferUpdateChannel + ", transferUpdateJob=" + this.transferUpdateJob + ")";
    }
}
