/*
 * Holds the state of a suspended ShareAttachmentPreparer.prepareShare call. The public fields keep
 * values across suspension, and invokeSuspend re-enters prepareShare with this object as its
 * continuation.
 */
package unnamed;

import com.google.android.gms.nearby.sharing.FileAttachment;
import kotlin.coroutines.Continuation;

public final class FileAttachmentContinuation extends ContinuationImpl {
    public Object folder;
    public Object attachmentName;
    public Object attachments;
    public Object mimeType;
    public Object uri;
    public Object result;
    public int label;
    public String displayName;
    public FileAttachment fileAttachment;
    final ShareAttachmentPreparer owner;

    public FileAttachmentContinuation(ShareAttachmentPreparer shareAttachmentPreparer, Continuation continuation) {
        super(continuation);
        this.owner = shareAttachmentPreparer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks label as a resumption; prepareShare receives null arguments, so its
        // saved values must come from these fields.
        this.label |= Integer.MIN_VALUE;
        return this.owner.prepareShare(null, null, this);
    }
}
