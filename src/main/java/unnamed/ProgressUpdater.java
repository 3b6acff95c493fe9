package unnamed;

/**
 * Sets progress on a TransferMetadataBuilder. When limit A is on, it also copies a non-null attachment id
 * from the handle.
 */
public final class ProgressUpdater implements dry {
    public final float progress;
    public final dsz handle;

    public ProgressUpdater(float progress, dsz handle) {
        this.progress = progress;
        this.handle = handle;
    }

    @Override
    public final Object a(Object progressInfo) {
        TransferMetadataBuilder info = (TransferMetadataBuilder) progressInfo;
        info.setProgress(this.progress);
        if (LimitsHolder.isLimitAEnabled()) {
            Long handleId = (Long) this.handle.a;
            // A null handle value leaves attachmentId unchanged.
            if (handleId != null) {
                info.attachmentId = handleId.longValue();
            }
        }
        return doq.a;
    }
}
