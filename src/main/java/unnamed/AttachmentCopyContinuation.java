package unnamed;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.nearby.sharing.FileAttachment;

import java.io.File;
import java.io.IOException;

/**
 * The suspend lambda WifiScanCoroutine (variant 2) runs for each file attachment when the Apple
 * location metadata setting is on (ShareContent.injectAppleLocationMetadata). Kind 1, the one
 * started: a video is copied into the cache with Mp4LocationWriter.copyWithLocation (its Android
 * location written as the Apple keyed one), and the item comes back pointing at the copy. Any
 * other item comes back unchanged. The copy's URI is a file: URI in the app's cache, which the
 * archive writer's opener (DocumentFiles.openInputStream, outside mode) refuses; the setting is off.
 */
public final class AttachmentCopyContinuation extends dqu implements dsc {
    private final int kind;
    final AttachmentItem item;
    final Context context;

    public AttachmentCopyContinuation(AttachmentItem item, Context context, dqd continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.item = item;
        this.context = context;
    }

    @Override
    public final Object a(Object scope, Object continuation) {
        return ((AttachmentCopyContinuation) c(scope, (dqd) continuation)).b(doq.a);
    }

    @Override
    public final dqd c(Object value, dqd completion) {
        return new AttachmentCopyContinuation(item, context, completion, kind);
    }

    @Override
    public final Object b(Object result) {
        cqn.aN(result);
        FileAttachment attachment = item.sharingAttachment;
        Uri uri = attachment.d;
        if (item.isLivePhoto || item.isNote || uri == null || !item.mimeType.startsWith("video/")) {
            return item;
        }
        File target = new File(context.getCacheDir(), item.fileName);
        try {
            Mp4LocationWriter.copyWithLocation(context, uri, target);
        } catch (IOException e) {
            // As in the Kotlin lambda it stands for, the IOException passes through undeclared.
            throw AttachmentCopyContinuation.<RuntimeException>rethrow(e);
        }
        FileAttachmentBuilder builder = attachment.c();
        builder.uri = Uri.fromFile(target);
        builder.size = target.length();
        return item.copy(item.isLivePhoto, item.isNote, builder.build(), item.hash, item.livePhoto, item.livePhotoSize);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
