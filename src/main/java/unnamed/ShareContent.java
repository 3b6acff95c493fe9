/*
 * Holds the items of one share (file attachments, text attachments, URL attachments, groups of
 * file attachments and folder attachments) and, once in the constructor, derives from them a flat
 * attachment list, a size total and three flags about the kinds of attachments present. Only the
 * five lists take part in equals, hashCode, toString and the copy helpers. Copies go back through
 * the main constructor, so the derived fields are recomputed. prepare and
 * injectAppleLocationMetadata pass this content to a WifiScanCoroutine run by dwr.w.
 * withUniqueFilenames returns the file attachments with clashing names renamed.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.nearby.sharing.Attachment;
import com.google.android.gms.nearby.sharing.FileAttachment;
import com.google.android.gms.nearby.sharing.TextAttachment;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ShareContent {
    public final List fileAttachments;
    public final List folderAttachments;
    public final List textAttachments;
    public final List urlAttachments;
    /**
     * Size total summed in the constructor from file, text and grouped file attachments; folder
     * and URL attachments add nothing to it.
     */
    public final BigDecimal totalSize;
    public final boolean allFiles;
    /**
     * True when every attachment is a TextAttachment whose b equals 1, and also when there are no
     * attachments at all.
     */
    public final boolean allPlaceholders;
    /**
     * Flat list built in the constructor, ordered as file items, text items, grouped file items,
     * folders, then URLs.
     */
    public final List attachments;
    public final List fileAttachmentGroups;
    public final boolean allText;
    public static final ShareAttachmentPreparer EMPTY = new ShareAttachmentPreparer();
    public static final cmg LOGGER = cmg.k("com/google/android/mosey/data/ShareContent");
    public static final cmg logger = LOGGER;

    /**
     * Each getClass call throws NullPointerException on a null list, so all five lists must be
     * non-null before any field is set.
     */
    public ShareContent(List list, List list2, List list3, List fileAttachmentGroups, List list5) {
        list.getClass();
        list2.getClass();
        list3.getClass();
        fileAttachmentGroups.getClass();
        list5.getClass();
        this.fileAttachments = list;
        this.textAttachments = list2;
        this.urlAttachments = list3;
        this.fileAttachmentGroups = fileAttachmentGroups;
        this.folderAttachments = list5;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // File, text and grouped items contribute their sharingAttachment, while folder and URL
        // entries are added as they are; the addAll order below fixes the order of attachments.
        List boundedList = new dpm(10);
        List list6 = this.fileAttachments;
        ArrayList arrayList = new ArrayList(cqn.ah(list6));
        Iterator it = list6.iterator();
        while (it.hasNext()) {
            arrayList.add(((AttachmentItem) it.next()).sharingAttachment);
        }
        boundedList.addAll(arrayList);
        Iterable iterable = this.textAttachments;
        ArrayList arrayList2 = new ArrayList(cqn.ah(iterable));
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            arrayList2.add(((MoseyTextAttachment) iterator.next()).sharingAttachment);
        }
        boundedList.addAll(arrayList2);
        ArrayList files = new ArrayList();
        Iterator iterator2 = this.fileAttachmentGroups.iterator();
        while (iterator2.hasNext()) {
            cqn.ag(files, ((MoseyFileAttachmentGroup) iterator2.next()).attachments);
        }
        ArrayList arrayList3 = new ArrayList(cqn.ah(files));
        Iterator it2 = files.iterator();
        while (it2.hasNext()) {
            arrayList3.add(((AttachmentItem) it2.next()).sharingAttachment);
        }
        boundedList.addAll(arrayList3);
        boundedList.addAll(this.folderAttachments);
        boundedList.addAll(this.urlAttachments);
        // attachments is whatever cqn.O returns for the collected list.
        this.attachments = cqn.O(boundedList);
        BigDecimal bigDecimal = BigDecimal.ZERO;
        Iterator it3 = this.fileAttachments.iterator();
        BigDecimal bigDecimal2 = bigDecimal;
        while (it3.hasNext()) {
            bigDecimal2.getClass();
            AttachmentItem attachmentItem = (AttachmentItem) it3.next();
            // A live photo counts its video and image lengths plus 256 when livePhoto is present,
            // otherwise livePhotoSize when set, otherwise twice c plus 256; a non-live item counts
            // c. For example, a live photo with c = 1000 and neither field set adds 2256, and a
            // plain item with c = 1000 adds 1000.
            BigDecimal add = bigDecimal2.add(attachmentItem.isLivePhoto ? attachmentItem.livePhoto != null ? BigDecimal.valueOf(attachmentItem.livePhoto.video.length() + attachmentItem.livePhoto.image.length() + 256L) : attachmentItem.livePhotoSize != null ? BigDecimal.valueOf(attachmentItem.livePhotoSize.longValue()) : BigDecimal.valueOf(attachmentItem.sharingAttachment.c).multiply(BigDecimal.valueOf(2L)).add(BigDecimal.valueOf(256L)) : BigDecimal.valueOf(attachmentItem.sharingAttachment.c));
            add.getClass();
            bigDecimal2 = add;
        }
        bigDecimal2.getClass();
        Iterator it4 = this.textAttachments.iterator();
        BigDecimal bigDecimal3 = bigDecimal;
        while (it4.hasNext()) {
            bigDecimal3.getClass();
            File file = ((MoseyTextAttachment) it4.next()).file;
            // A text attachment with no backing file adds 0.
            BigDecimal add2 = bigDecimal3.add(BigDecimal.valueOf(file == null ? 0L : file.length()));
            add2.getClass();
            bigDecimal3 = add2;
        }
        bigDecimal3.getClass();
        BigDecimal add3 = bigDecimal2.add(bigDecimal3);
        add3.getClass();
        Iterator it5 = this.fileAttachmentGroups.iterator();
        BigDecimal bigDecimal4 = bigDecimal;
        while (it5.hasNext()) {
            bigDecimal4.getClass();
            Iterable iterable2 = ((MoseyFileAttachmentGroup) it5.next()).attachments;
            BigDecimal bigDecimal5 = BigDecimal.ZERO;
            Iterator iterator3 = iterable2.iterator();
            while (iterator3.hasNext()) {
                bigDecimal5.getClass();
                // Grouped items are counted by c alone; the live-photo rule above does not apply
                // to them.
                BigDecimal add4 = bigDecimal5.add(BigDecimal.valueOf(((AttachmentItem) iterator3.next()).sharingAttachment.c));
                add4.getClass();
                bigDecimal5 = add4;
            }
            bigDecimal5.getClass();
            BigDecimal add5 = bigDecimal4.add(bigDecimal5);
            add5.getClass();
            bigDecimal4 = add5;
        }
        bigDecimal4.getClass();
        BigDecimal add6 = add3.add(bigDecimal4);
        add6.getClass();
        this.totalSize = add6;
        List list7 = this.attachments;
        boolean z = list7 instanceof Collection;
        boolean onlyText = true;
        // An empty list skips the scan and leaves the flag true; the same holds for allFiles and
        // allPlaceholders, so empty content reports all three as true.
        if (!z || !list7.isEmpty()) {
            Iterator it6 = list7.iterator();
            while (it6.hasNext()) {
                // The scan stops at the first attachment that is not a TextAttachment.
                if (!(((Attachment) it6.next()) instanceof TextAttachment)) {
                    onlyText = false;
                    break;
                }
            }
        }
        this.allText = onlyText;
        list7 = this.attachments;
        boolean onlyFiles = true;
        if (!(list7 instanceof Collection) || !list7.isEmpty()) {
            Iterator it7 = list7.iterator();
            while (it7.hasNext()) {
                if (!(((Attachment) it7.next()) instanceof FileAttachment)) {
                    onlyFiles = false;
                    break;
                }
            }
        }
        this.allFiles = onlyFiles;
        list7 = this.attachments;
        boolean onlyPlaceholders = true;
        if (!(list7 instanceof Collection) || !list7.isEmpty()) {
            Iterator it8 = list7.iterator();
            while (it8.hasNext()) {
                Attachment attachment = (Attachment) it8.next();
                // An attachment counts as a placeholder only if it is a TextAttachment and its b
                // is 1; any other attachment clears the flag.
                if (!(attachment instanceof TextAttachment) || ((TextAttachment) attachment).b != 1) {
                    onlyPlaceholders = false;
                    break;
                }
            }
        }
        this.allPlaceholders = onlyPlaceholders;
    }

    /**
     * The flag from LimitsHolder decides which WifiScanCoroutine constructor is used, and that
     * choice is the only difference between the two calls; either way dwr.w runs it with the
     * caller's continuation.
     */
    public final Object prepare(MotionPhotoConverter motionPhotoConverter, dqh coroutineContext, dqd continuation) {
        return LimitsHolder.isLimitFEnabled() ? dwr.w(new WifiScanCoroutine(this, coroutineContext, motionPhotoConverter, null, 1, null), continuation) : dwr.w(new WifiScanCoroutine(this, coroutineContext, motionPhotoConverter, null, 0), continuation);
    }

    public final Object injectAppleLocationMetadata(Context context, dqh coroutineContext, dqd continuation) {
        // When the setting is off, the content is returned directly and no coroutine is started,
        // so callers get either this object or the result of dwr.w.
        if (!SettingsHolder.INSTANCE.getValues().isAppleLocationMetadataEnabled()) {
            return this;
        }
        ((cmf) LOGGER.e().I(251)).o("Injecting Apple location metadata");
        return dwr.w(new WifiScanCoroutine(this, coroutineContext, context, null, 2), continuation);
    }

    public final BigDecimal getTotalSize() {
        return this.totalSize;
    }

    /**
     * Returns a new list of the file attachments only; groups, text, folders and URLs are left out
     * and the fields are not changed.
     */
    public final List withUniqueFilenames() {
        AttachmentItem copy$default;
        Set hashSet = new LinkedHashSet();
        ArrayList arrayList = new ArrayList();
        // Groups items by fileName in first-seen order, so the output follows name groups rather
        // than input order: items named a, b, a come out as a, a, b.
        Map linkedHashMap = new LinkedHashMap();
        Iterator it = this.fileAttachments.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            Object obj = ((AttachmentItem) next).fileName;
            Object obj2 = linkedHashMap.get(obj);
            if (obj2 == null) {
                ArrayList arrayList2 = new ArrayList();
                linkedHashMap.put(obj, arrayList2);
                obj2 = arrayList2;
            }
            ((List) obj2).add(next);
        }
        Iterator it2 = linkedHashMap.values().iterator();
        ArrayList arrayList3 = new ArrayList();
        while (it2.hasNext()) {
            Iterable iterable = (Iterable) it2.next();
            HashSet hashSet2 = new HashSet();
            ArrayList arrayList4 = new ArrayList();
            for (Object next2 : iterable) {
                // Within one name, an item whose hash was already seen under that name is dropped.
                // Equal hashes under different names are both kept.
                if (hashSet2.add(((AttachmentItem) next2).hash)) {
                    arrayList4.add(next2);
                }
            }
            cqn.ag(arrayList3, arrayList4);
        }
        for (AttachmentItem attachmentItem : (List<AttachmentItem>) arrayList3) {
            String str = attachmentItem.fileName;
            // The set holds every name already emitted, including names produced by earlier
            // renames, so a rename never collides with an earlier output.
            if (hashSet.contains(str)) {
                ((cmf) LOGGER.e().I(250)).r("Found duplicate filename '%s', renaming.", str);
                str.getClass();
                // The base name comes from sb.n and falls back to the whole name when that returns
                // null; the text appended after a dot comes from dtb.ac.
                String str2 = sb.n(str);
                if (str2 == null) {
                    str2 = str;
                }
                CharSequence string = dtb.ac(str, str);
                int i = 1;
                // Tries suffixes (1), (2) and so on until a free name turns up. If the base is a
                // and the extension is jpg, and a.jpg and a (1).jpg are both taken, this yields a
                // (2).jpg. The dot is added only when the extension is non-empty.
                while (true) {
                    int i2 = i + 1;
                    String valueOf = String.valueOf(str2);
                    StringBuilder nameBuilder = new StringBuilder(valueOf.length() + 4 + valueOf.length());
                    nameBuilder.append(valueOf);
                    nameBuilder.append(" (");
                    nameBuilder.append(i);
                    nameBuilder.append(")");
                    nameBuilder.append(string.length() > 0 ? ".".concat(String.valueOf(string)) : "");
                    String sb2 = nameBuilder.toString();
                    if (!hashSet.contains(sb2)) {
                        // The copy keeps every field but swaps in a sharingAttachment renamed by
                        // ShareAttachmentPreparer.copyWithName.
                        copy$default = attachmentItem.copy(attachmentItem.isLivePhoto, attachmentItem.isNote, ShareAttachmentPreparer.copyWithName(attachmentItem.sharingAttachment, sb2), attachmentItem.hash, attachmentItem.livePhoto, attachmentItem.livePhotoSize);
                        break;
                    }
                    i = i2;
                }
            } else {
                copy$default = attachmentItem;
            }
            arrayList.add(copy$default);
            String str3 = copy$default.fileName;
            str3.getClass();
            // The final name, renamed or not, is recorded so later items are checked against it.
            hashSet.add(str3);
        }
        return arrayList;
    }

    public final List getAttachments() {
        return this.attachments;
    }

    public final boolean getAllPlaceholders() {
        return this.allPlaceholders;
    }

    @Override
    public final int hashCode() {
        // Uses only the five input lists. The derived fields are computed from them, so this stays
        // consistent with equals.
        return (((((((this.fileAttachments.hashCode() * 31) + this.textAttachments.hashCode()) * 31) + this.urlAttachments.hashCode()) * 31) + this.fileAttachmentGroups.hashCode()) * 31) + this.folderAttachments.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareContent)) {
            return false;
        }
        ShareContent shareContent = (ShareContent) obj;
        return dsr.f(this.fileAttachments, shareContent.fileAttachments) && dsr.f(this.textAttachments, shareContent.textAttachments) && dsr.f(this.urlAttachments, shareContent.urlAttachments) && dsr.f(this.fileAttachmentGroups, shareContent.fileAttachmentGroups) && dsr.f(this.folderAttachments, shareContent.folderAttachments);
    }

    @Override
    public final String toString() {
        return "ShareContent(fileAttachments=" + this.fileAttachments + ", textAttachments=" + this.textAttachments + ", urlAttachments=" + this.urlAttachments + ", fileAttachmentGroups=" + this.fileAttachmentGroups + ", folderAttachments=" + this.folderAttachments + ")";
    }

    public ShareContent() {
        // Mask 31 sets all five bits, so every list becomes dpe.a_2.
        this(null, null, null, 31);
    }

    /**
     * Each set bit replaces one list with dpe.a_2: 1 for files, 2 for text, 4 for URLs, 8 for
     * groups and 16 for folders. For example, i = 26 (2 + 8 + 16) keeps the given files and URLs.
     * The text and group lists have no parameter here, so bits 2 and 8 decide whether they get
     * dpe.a_2 or null.
     */
    public ShareContent(List fileAttachments, List urlAttachments, List folderAttachments, int i) {
        this((i & 1) != 0 ? dpe.a_2 : fileAttachments, (i & 2) != 0 ? dpe.a_2 : null, (i & 4) != 0 ? dpe.a_2 : urlAttachments, (i & 8) != 0 ? dpe.a_2 : null, (i & 16) != 0 ? dpe.a_2 : folderAttachments);
    }

    /**
     * A set bit keeps the current list: bit 1 for files and bit 2 for text. With i = 2, the result
     * takes the new file list and keeps the current texts. The other three lists are always
     * carried over.
     */
    public static ShareContent copy$default(ShareContent shareContent, List list, List list2, int i) {
        List fileAttachments = (i & 1) != 0 ? shareContent.fileAttachments : list;
        List textAttachments = (i & 2) != 0 ? shareContent.textAttachments : list2;
        List urlAttachments = shareContent.urlAttachments;
        List fileAttachmentGroups = shareContent.fileAttachmentGroups;
        List folderAttachments = shareContent.folderAttachments;
        fileAttachments.getClass();
        textAttachments.getClass();
        return new ShareContent(fileAttachments, textAttachments, urlAttachments, fileAttachmentGroups, folderAttachments);
    }

    /** copy$default under the name WifiScanCoroutine calls. */
    public static ShareContent copy(ShareContent shareContent, List list, List list2, int i) {
        return copy$default(shareContent, list, list2, i);
    }
}
