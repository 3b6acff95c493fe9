/*
 * Builds the finished view of a received share. File attachments found in the given map get their
 * resolved URI, and plain-text files among them are read back and turned into text attachments.
 * The result is stored as a new ShareContent. The constructor does all the work once; the getters
 * then return lists taken from that stored content, with texts merging URL attachments and the
 * converted text attachments. Equality and hashing use only the stored content, since the three
 * lists are derived from it.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.nearby.sharing.TextAttachment;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class CompleteShareContent implements ShareContent2 {
    public static final MimeUtils MIME_UTILS = new MimeUtils();
    private final ShareContent content;
    private final List files;
    private final List folders;
    private final List texts;

    public CompleteShareContent(Context context, ShareContent shareContent, Map map) {
        // Throws NullPointerException at once if the map is null.
        map.getClass();
        Iterable<AttachmentItem> iterable = shareContent.fileAttachments;
        Collection arrayList = new ArrayList();
        for (AttachmentItem attachmentItem : iterable) {
            Object obj;
            // The map is looked up by the attachment's g value. An item with no entry gets no pair
            // and is dropped from the share entirely, so with three files and two map hits only
            // two survive.
            Uri uri = (Uri) map.get(attachmentItem.sharingAttachment.g);
            if (uri != null) {
                obj = new Pair(attachmentItem, uri);
            } else {
                obj = null;
            }
            if (obj != null) {
                arrayList.add(obj);
            }
        }
        Collection arrayList2 = new ArrayList();
        Collection arrayList3 = new ArrayList();
        // Splits the resolved pairs in one pass, plain text into arrayList2 and everything else
        // into arrayList3, keeping the original order within each.
        for (Object next : (List) arrayList) {
            // Only files that ChannelOpener.isPlainText accepts become text. All others stay files with
            // their resolved URI.
            if (ChannelOpener.isPlainText((AttachmentItem) ((Pair) next).first)) {
                arrayList2.add(next);
            } else {
                arrayList3.add(next);
            }
        }
        Pair pair = new Pair(arrayList2, arrayList3);
        List<Pair> list = (List) pair.first;
        List<Pair> list2 = (List) pair.second;
        Iterable<Pair> iterable2 = list2;
        Collection arrayList4 = new ArrayList(CollectionUtils.sizeOrDefault(iterable2));
        // Non-text files keep their AttachmentItem fields but get a rebuilt attachment whose uri
        // is the resolved one; the output list is presized from the source size.
        for (Pair pair2 : iterable2) {
            AttachmentItem attachmentItem = (AttachmentItem) pair2.first;
            Uri uri = (Uri) pair2.second;
            FileAttachmentBuilder c = attachmentItem.sharingAttachment.c();
            c.uri = uri;
            arrayList4.add(attachmentItem.copy(attachmentItem.isLivePhoto, attachmentItem.isNote, c.build(), attachmentItem.hash, attachmentItem.livePhoto, attachmentItem.livePhotoSize));
        }
        Collection arrayList5 = new ArrayList();
        // Each plain-text file is read whole into memory. Any failure is logged and skips just
        // that item, so the text list can be shorter than the number of text files.
        for (Pair pair3 : list) {
            AttachmentItem attachmentItem2 = (AttachmentItem) pair3.first;
            Uri uri = (Uri) pair3.second;
            ((cmf) ReceiveProvider.logger.e().I(659)).r("Converting file attachment %s to text attachment.", attachmentItem2);
            MoseyTextAttachment textAttachmentItem = null;
            try {
                // The file was just saved and published through the app's own provider: an internal read.
                ContentStreamMode readPolicy = ContentStreamMode.INTERNAL;
                readPolicy.getClass();
                InputStream openInputStream = ContentResolverCompat.openInputStream(context, uri, readPolicy);
                // A null stream is only logged; textAttachmentItem stays null and the item is
                // dropped below.
                if (openInputStream == null) {
                    ((cmf) ReceiveProvider.logger.f().I(660)).r("Failed to open text file attachment %s", uri);
                } else {
                    BufferedInputStream bufferedInputStream;
                    // Reuses a stream that is already buffered instead of wrapping it a second
                    // time.
                    if (openInputStream instanceof BufferedInputStream) {
                        bufferedInputStream = (BufferedInputStream) openInputStream;
                    } else {
                        bufferedInputStream = new BufferedInputStream(openInputStream, 8192);
                    }
                    MoseyTextAttachment converted;
                    try {
                        byte[] readAllBytes = Closeables.readAllBytes(bufferedInputStream);
                        Charset charset;
                        CharsetDetectorCompat charsetDetectorCompat = CharsetDetectorCompat.INSTANCE;
                        // The settings flag chooses the detector. Either one may return null, and
                        // UTF-8 is used then.
                        if (SettingsHolder.INSTANCE.getValues().isEnabled()) {
                            charset = CharsetDetectorCompat.detectCharset(readAllBytes);
                        } else {
                            charset = CharsetDetectorCompat.detectCharsetWithIcu(readAllBytes);
                        }
                        if (charset == null) {
                            charset = Charsets.UTF_8;
                        }
                        String text = new String(readAllBytes, charset);
                        TextAttachmentBuilder fileAttachmentCopier = new TextAttachmentBuilder(text);
                        // Size is the decoded char count, not the byte count: three UTF-8 bytes
                        // holding a two-byte accented letter plus one ASCII letter give size 2.
                        fileAttachmentCopier.size = text.length();
                        fileAttachmentCopier.timestamp = attachmentItem2.timestamp;
                        TextAttachment build = fileAttachmentCopier.build();
                        converted = new MoseyTextAttachment(null, build);
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } catch (Throwable th2) {
                            Closeables.closeSuppressed(bufferedInputStream, th);
                            throw th2;
                        }
                    }
                    // On success the stream is closed here, after the text attachment is built.
                    Closeables.closeSuppressed(bufferedInputStream, null);
                    textAttachmentItem = converted;
                }
            } catch (Exception e) {
                ((cmf) ((cmf) ReceiveProvider.logger.f()).g(e).I(661)).r("Failed to read text file attachment %s", uri);
            }
            if (textAttachmentItem != null) {
                arrayList5.add(textAttachmentItem);
            }
        }
        // Keeps the source share but swaps in the rebuilt file list and the converted text list.
        ShareContent copy = ShareContent.copy(shareContent, (List) arrayList4, (List) arrayList5, 28);
        this.content = copy;
        this.files = this.content.fileAttachments;
        List list3 = this.content.urlAttachments;
        Iterable<MoseyTextAttachment> iterable3 = this.content.textAttachments;
        // Texts exposed to callers are the URL attachments followed by the inner sharingAttachment
        // of each converted text, so getTexts can be longer than textAttachments.
        Collection arrayList6 = new ArrayList(CollectionUtils.sizeOrDefault(iterable3));
        for (MoseyTextAttachment textAttachment : iterable3) {
            arrayList6.add(textAttachment.sharingAttachment);
        }
        this.texts = CollectionUtils.plus(list3, arrayList6);
        this.folders = this.content.folderAttachments;
    }

    @Override
    public final List getFiles() {
        return this.files;
    }

    @Override
    public final List getFolders() {
        return this.folders;
    }

    @Override
    public final List getTexts() {
        return this.texts;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares only content; the three lists follow from it, which keeps this consistent with
        // hashCode.
        return (obj instanceof CompleteShareContent) && Closeables.equal(this.content, ((CompleteShareContent) obj).content);
    }

    @Override
    public final int hashCode() {
        return this.content.hashCode();
    }

    @Override
    public final String toString() {
        return "Complete(content=" + this.content + ")";
    }
}
