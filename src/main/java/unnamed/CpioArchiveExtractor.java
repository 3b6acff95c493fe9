/*
 * Extracts each entry of a received CPIO archive under the output directory, matches it to the
 * share's file items or folders, writes it, adds it to the media store and sends progress and
 * completion events to the collector. All of this runs in `b`. Its `state` field picks where to
 * resume, and a numbered `step` loop moves one entry through matching (0), naming and writing (1
 * to 3), folder and media-store registration (4 to 6), advancing (7) and write-failure handling
 * (8). When the source has no more entries, a second loop converts the live-photo directories
 * gathered during extraction and registers their results. It then publishes the saved URIs and
 * deletes any queued plain-text files. Before each call that may suspend, the locals are copied
 * into the instance fields, and the matching resume case reads them back; `a` and `c` create fresh
 * instances that start at state 0.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.nearby.sharing.FolderAttachment;
import com.google.android.mosey.ExpiringFileProvider;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Extracts the entries of a received CPIO archive into the output directory and adds the saved
 * files to the media store.
 */
final class CpioArchiveExtractor extends dqu implements dsc {
    /**
     * The archive being read. openEntry() moves to the next entry and returns null once none are
     * left, and writeEntry(output, this) fills the output file for the current entry and may
     * suspend. Every path that finishes, skips or fails an entry calls openEntry() again before
     * matching resumes, except the interruption path, which ends the run.
     */
    final EntryInputStream source;
    /**
     * Supplies the Android context for FileProvider URIs and scan broadcasts, the live-photo
     * converter, and the two end-of-run calls: reportStatusToOthers when the archive is exhausted
     * and publishSavedUris after the live-photo pass.
     */
    final ReceiveProvider service;
    /**
     * Root for every written entry, every live-photo .pvt location and every converted live photo;
     * each relative path is passed through sanitizeFileName before being joined to it.
     */
    final File outputDir;
    /**
     * Handed unchanged to each LimitedOutputStream created while the size limit is on, together
     * with the shared byte counter.
     */
    final long startTime;
    /**
     * Its share data is cast to IncompleteShareContent at the start and end of the run and to
     * ShareData for the file and folder lookups. For every entry its file items and folders are
     * searched, and its id is reported when the archive ends.
     */
    final ShareTargetInfo transfer;
    /**
     * The spill fields are reused with different types depending on state. currentUri holds a
     * AttachmentItem in states 1 to 6 but a Uri in state 10. outputStream holds the stream in states 2
     * and 3 but the ReceiveProvider in states 4 and 6. A resume case must cast each field the way
     * the matching suspension stored it.
     */
    Object resultFiles;
    /**
     * Spill slot for the map from item timestamp to saved URI, which publishSavedUris receives
     * once every entry and live photo is handled; it is cleared before state 12.
     */
    Object resultUris;
    /**
     * Spill slot for the set of timestamps already stored. With LimitB, step 0 uses it to pass
     * over items that an earlier entry has already filled.
     */
    Object savedIds;
    /**
     * Holds the live-photo directory map while entries are extracted (states 1 to 8) and the
     * live-photo pair iterator afterwards (states 9 to 11).
     */
    Object liveIterator;
    /**
     * Holds the shared byte counter in states 1 to 7, but the live-photo AttachmentItem in states
     * 9 and 10.
     */
    Object currentItem;
    /**
     * Holds the entry holder (entryRef) in states 1 to 7, the live-photo directory in state 9 and
     * the converted file in state 10.
     */
    Object currentFile;
    Object currentUri;
    Object currentDest;
    Object outputStream;
    /**
     * Holds the folder file's FileProvider Uri in state 4 and the matched AttachmentItem in state
     * 6; it is null for every other state.
     */
    Object savedItem;
    /**
     * Set only before state 6: the FileProvider Uri that step 6 records when addToMediaStore
     * returns null.
     */
    Object savedUri;
    /**
     * Whether writes go through LimitedOutputStream for this run; it is carried through every
     * entry state so that a resumed failure in step 8 still knows whether to stop the run.
     */
    boolean savedFlag;
    /**
     * 0 starts a fresh run, and 1 to 12 each name the suspending call the body last waited on.
     * Only 12 is above 11, so it alone reaches the default resume case, which just performs the
     * final file deletion.
     */
    int state;
    /**
     * Set by c and read on a fresh start as the collector that receives events. Before state 12 it
     * is overwritten with the deletion list, because the other spill fields are cleared at that
     * point and the default resume case reads the list from here.
     */
    private Object scope;

    /**
     * Passes 2 and the completion to the superclass; no state is set, so the first call to b
     * starts at state 0 with every spill field null.
     */
    public CpioArchiveExtractor(ShareTargetInfo shareTargetInfo, EntryInputStream entryInputStream, File file, ReceiveProvider receiveProvider, long startTime, dqd completion) {
        super(2, completion);
        this.transfer = shareTargetInfo;
        this.source = entryInputStream;
        this.outputDir = file;
        this.service = receiveProvider;
        this.startTime = startTime;
    }

    /**
     * Builds a new instance bound to the given scope through c and runs its body with doq.a as the
     * first result, so each launch starts from state 0 with its own spill fields and does not
     * share them with this instance.
     */
    @Override
    public final Object a(Object scope, Object completion) {
        dqd create = c((eaz) scope, (dqd) completion);
        doq unit = doq.a;
        return ((CpioArchiveExtractor) create).b(unit);
    }

    /**
     * Coroutine body; {@code state} selects the point at which execution resumes and the
     * spilled locals are kept in the fields between suspensions.
     */
    @Override
    public final Object b(Object result) {
        // Any Throwable raised anywhere below, including checked IOExceptions rethrown after a
        // limited write, is passed to sneakyThrow, so it reaches the caller without being wrapped.
        try {
            // Compared with the result of each call that may suspend; when they are equal the body
            // has already stored its locals in fields and returns the same value, to be resumed
            // later through state.
            Object suspended = dsr.F();
            // Becomes the list of files deleted after publishing; step 6 only adds plain-text
            // items to it, so media files stay on disk.
            Object filesToDelete = null;
            // Breaking out of this label skips straight to deleting filesToDelete; only the state
            // 12 resume case does so, because publishing has already happened by then.
            cleanup: {
                Iterator livePhotoIterator = null;
                Object savedIds = null;
                Object savedUris = null;
                eaz collector = null;
                Object suspendMarker = null;
                Iterator resumedIterator = null;
                Uri livePhotoUri = null;
                Object liveSavedUris = null;
                Object liveFilesToDelete = null;
                Object mediaStoreResult = null;
                AttachmentItem livePhotoItem = null;
                File convertedFile = null;
                File livePhotoDir = null;
                Object conversionResult = null;
                Object liveSavedIds = null;
                eaz liveCollector = null;
                Iterator pendingIterator = null;
                int liveStep;
                // A break out of this block enters the live-photo loop with liveStep already
                // chosen by a resume case. Falling off its end first builds the list that pairs
                // each live photo with its directory.
                livePhotos: {
                    Map livePhotoDirs = null;
                    // Leaving this block means the archive has no more entries, either directly
                    // after reportStatusToOthers or on resuming from state 8, and control moves to
                    // collecting live photos.
                    archiveDone: {
                        FilterOutputStream pendingStream = null;
                        File pendingFile = null;
                        InterruptedIOException interrupted;
                        // Leaving this block means an InterruptedIOException stopped a write; the
                        // code after it closes and deletes the partly written file and ends the
                        // run.
                        interruption: {
                            dsz entryRef = null;
                            dsy pendingCounter = null;
                            Object fallbackUri = null;
                            AttachmentItem storedItem = null;
                            dsz storedEntry = null;
                            Object storedUris = null;
                            Object storedFiles = null;
                            Object storeResult = null;
                            eaz storeCollector = null;
                            ReceiveProvider storeService = null;
                            Map storedDirs = null;
                            File storedFile = null;
                            Object scannedUris = null;
                            eaz writtenCollector = null;
                            dsy scannedCounter = null;
                            Map writtenDirs = null;
                            Object scannedFiles = null;
                            Object writtenIds = null;
                            AttachmentItem scannedItem = null;
                            File writtenFile = null;
                            ReceiveProvider folderService = null;
                            AttachmentItem folderItem = null;
                            dsy entryByteCount = null;
                            Object writtenUris = null;
                            Object writtenFiles = null;
                            Uri folderFileUri = null;
                            File folderFile = null;
                            Object folderResult = null;
                            boolean limitAtWrite = false;
                            AttachmentItem matchedItem = null;
                            dsz writeEntryRef = null;
                            dsy writeCounter = null;
                            Map writeDirs = null;
                            Object writeIds = null;
                            Object writeFiles = null;
                            eaz writeCollector = null;
                            Object writeResult = null;
                            Object writeUris = null;
                            IOException writeFailure = null;
                            Object failureMarker = null;
                            boolean limitAtTextWrite = false;
                            FilterOutputStream output = null;
                            AttachmentItem textItem = null;
                            dsz textEntryRef = null;
                            dsy textCounter = null;
                            Map textDirs = null;
                            Object textIds = null;
                            Object textFiles = null;
                            eaz textCollector = null;
                            Object textResult = null;
                            Object textUris = null;
                            FolderAttachment folder = null;
                            Map entryDirs = null;
                            eaz entryCollector = null;
                            dsy byteCount = null;
                            boolean limitEnabled = false;
                            Object scanMarker = null;
                            dsz scanEntryRef = null;
                            AttachmentItem mediaItem = null;
                            boolean limited = false;
                            int step;
                            // Each case reloads the locals saved before the matching suspension
                            // and picks the step where the entry loop resumes. Cases 8 to 11 jump
                            // further, into the end-of-archive or live-photo stages, and the
                            // default case goes directly to cleanup.
                            switch (state) {
                                case 0:
                                    {
                                        cqn.aN(result);
                                        // On a fresh start, scope (set by c) is the collector that
                                        // receives the in-progress and completion events.
                                        collector = (eaz) this.scope;
                                        ShareTargetInfo transfer = this.transfer;
                                        TransferData transferData = ((IncompleteShareContent) transfer.getShareData()).getTransferData();
                                        // A transfer without transfer data or a transfer type is
                                        // rejected before any entry is read or any file is
                                        // created.
                                        if ((transferData != null ? transferData.getTransferType() : null) == null) {
                                            ((cmf) ReceiveProvider.getLogger().g().I(704))
                                                    .o("Not processing CPIO archive for null transfer ID");
                                            throw new NoSuchElementException("Not processing CPIO archive for null transfer ID");
                                        }
                                        // The run keeps four collections: files to delete at the
                                        // end, timestamp-to-URI results, timestamps already
                                        // stored, and live-photo locations by timestamp.
                                        filesToDelete = new ArrayList<>();
                                        savedUris = new LinkedHashMap<>();
                                        if (ActivationFlags.isLimitBEnabled()) {
                                            // With LimitB the set is presized to the number of
                                            // file items; without it a LinkedHashSet is used.
                                            // Either way, step 6 and the live-photo pass add the
                                            // timestamps of stored items to it.
                                            savedIds = new HashSet<>(((ShareData) transfer.getShareData()).getFiles().size());
                                        } else {
                                            savedIds = new LinkedHashSet<>();
                                        }
                                        // Maps a live photo's timestamp to the .pvt location its
                                        // entries were extracted into; after the archive ends, it
                                        // supplies the directory each live photo is converted
                                        // from.
                                        livePhotoDirs = new LinkedHashMap<>();
                                        // A single counter shared by every entry's
                                        // LimitedOutputStream; it is created once here, not per
                                        // entry, so whatever it counts carries from one entry to
                                        // the next.
                                        byteCount = new dsy(0);
                                        // Read once, so the whole run uses the same choice both
                                        // for wrapping outputs in LimitedOutputStream and for
                                        // whether a failed write in step 8 stops the run.
                                        limitEnabled = FlagHolder.isFlagEnabled();
                                        // Holder whose field a is the current entry; step 0 treats
                                        // a null there as the end of the archive.
                                        entryRef = new dsz(0);
                                        // Reads the first entry now; after that, each later entry
                                        // is read by whichever path finishes, skips or fails the
                                        // previous one.
                                        entryRef.a = this.source.openEntry();
                                        step = 0;
                                        break;
                                    }
                                // Resumes after the in-progress event; the entry still needs its
                                // path resolved and its content written in step 1.
                                case 1:
                                    limited = this.savedFlag;
                                    folder = (FolderAttachment) this.currentDest;
                                    matchedItem = (AttachmentItem) this.currentUri;
                                    entryRef = (dsz) this.currentFile;
                                    entryByteCount = (dsy) this.currentItem;
                                    entryDirs = (Map) this.liveIterator;
                                    savedIds = this.savedIds;
                                    savedUris = this.resultUris;
                                    filesToDelete = this.resultFiles;
                                    entryCollector = (eaz) this.scope;
                                    cqn.aN(result);
                                    step = 1;
                                    break;
                                // Resumes after writeEntry for a non-note text item; result
                                // carries its return value into step 2, which moves the text
                                // locals to the post-write names.
                                case 2:
                                    limitAtTextWrite = this.savedFlag;
                                    output = (FilterOutputStream) this.outputStream;
                                    writtenFile = (File) this.currentDest;
                                    textItem = (AttachmentItem) this.currentUri;
                                    textEntryRef = (dsz) this.currentFile;
                                    textCounter = (dsy) this.currentItem;
                                    textDirs = (Map) this.liveIterator;
                                    textIds = this.savedIds;
                                    textUris = this.resultUris;
                                    textFiles = this.resultFiles;
                                    textCollector = (eaz) this.scope;
                                    cqn.aN(result);
                                    textResult = result;
                                    step = 2;
                                    break;
                                // Resumes after writeEntry for any other file. An
                                // InterruptedIOException raised while handling the resumed result
                                // goes to the interruption path, and any other IOException goes to
                                // step 8.
                                case 3:
                                    limitAtWrite = this.savedFlag;
                                    pendingStream = (FilterOutputStream) this.outputStream;
                                    pendingFile = (File) this.currentDest;
                                    matchedItem = (AttachmentItem) this.currentUri;
                                    writeEntryRef = (dsz) this.currentFile;
                                    writeCounter = (dsy) this.currentItem;
                                    writeDirs = (Map) this.liveIterator;
                                    writeIds = this.savedIds;
                                    writeUris = this.resultUris;
                                    writeFiles = this.resultFiles;
                                    writeCollector = (eaz) this.scope;
                                    try {
                                        if (false) {
                                            throw (IOException) null;
                                        }
                                        try {
                                            if (false) {
                                                throw (InterruptedIOException) null;
                                            }
                                            cqn.aN(result);
                                            writeResult = result;
                                            step = 3;
                                            break;
                                        } catch (InterruptedIOException ex) {
                                            interrupted = ex;
                                            break interruption;
                                        }
                                    } catch (IOException ex) {
                                        // Step 8 needs the limit flag, directory map, counter,
                                        // entry holder and id set restored before it runs, since
                                        // this path never passed through the normal hand-over in
                                        // step 3.
                                        writeFailure = ex;
                                        limited = limitAtWrite;
                                        livePhotoDirs = writeDirs;
                                        entryByteCount = writeCounter;
                                        failureMarker = suspended;
                                        entryRef = writeEntryRef;
                                        savedIds = writeIds;
                                        step = 8;
                                        break;
                                    }
                                // Resumes after addToMediaStore for a file inside a shared folder.
                                // Step 4 sends the scan broadcast and completion event, falling
                                // back to the saved FileProvider URI if the result is null.
                                case 4:
                                    limited = this.savedFlag;
                                    folderFileUri = (Uri) this.savedItem;
                                    folderService = (ReceiveProvider) this.outputStream;
                                    folderFile = (File) this.currentDest;
                                    folderItem = (AttachmentItem) this.currentUri;
                                    scanEntryRef = (dsz) this.currentFile;
                                    entryByteCount = (dsy) this.currentItem;
                                    writtenDirs = (Map) this.liveIterator;
                                    writtenIds = this.savedIds;
                                    writtenUris = this.resultUris;
                                    writtenFiles = this.resultFiles;
                                    writtenCollector = (eaz) this.scope;
                                    cqn.aN(result);
                                    folderResult = result;
                                    step = 4;
                                    break;
                                // Resumes after a folder file's completion event; step 5 then
                                // stores the matched item in the media store, if there is one.
                                case 5:
                                    limited = this.savedFlag;
                                    writtenFile = (File) this.currentDest;
                                    scannedItem = (AttachmentItem) this.currentUri;
                                    scanEntryRef = (dsz) this.currentFile;
                                    scannedCounter = (dsy) this.currentItem;
                                    writtenDirs = (Map) this.liveIterator;
                                    writtenIds = this.savedIds;
                                    scannedUris = this.resultUris;
                                    scannedFiles = this.resultFiles;
                                    writtenCollector = (eaz) this.scope;
                                    cqn.aN(result);
                                    scanMarker = suspended;
                                    step = 5;
                                    break;
                                // Resumes after addToMediaStore for a matched item; step 6 records
                                // the URI under the item's timestamp and sends its completion
                                // event unless the item is plain text.
                                case 6:
                                    limited = this.savedFlag;
                                    fallbackUri = this.savedUri;
                                    storedItem = (AttachmentItem) this.savedItem;
                                    storeService = (ReceiveProvider) this.outputStream;
                                    storedFile = (File) this.currentDest;
                                    mediaItem = (AttachmentItem) this.currentUri;
                                    storedEntry = (dsz) this.currentFile;
                                    pendingCounter = (dsy) this.currentItem;
                                    storedDirs = (Map) this.liveIterator;
                                    savedIds = this.savedIds;
                                    storedUris = this.resultUris;
                                    storedFiles = this.resultFiles;
                                    storeCollector = (eaz) this.scope;
                                    cqn.aN(result);
                                    storeResult = result;
                                    suspendMarker = suspended;
                                    step = 6;
                                    break;
                                // Resumes after an item's completion event; step 7 only advances
                                // the source and returns to matching.
                                case 7:
                                    limitEnabled = this.savedFlag;
                                    entryRef = (dsz) this.currentFile;
                                    pendingCounter = (dsy) this.currentItem;
                                    livePhotoDirs = (Map) this.liveIterator;
                                    savedIds = this.savedIds;
                                    savedUris = this.resultUris;
                                    filesToDelete = this.resultFiles;
                                    collector = (eaz) this.scope;
                                    cqn.aN(result);
                                    suspendMarker = suspended;
                                    step = 7;
                                    break;
                                // Resumes after the end-of-archive status report, with the four
                                // collections restored, and goes on to build the live-photo pairs.
                                case 8:
                                    livePhotoDirs = (Map) this.liveIterator;
                                    savedIds = this.savedIds;
                                    savedUris = this.resultUris;
                                    filesToDelete = this.resultFiles;
                                    collector = (eaz) this.scope;
                                    cqn.aN(result);
                                    suspendMarker = suspended;
                                    break archiveDone;
                                // Resumes after a live-photo directory conversion; liveStep 1
                                // handles a null or non-null converted file.
                                case 9:
                                    livePhotoDir = (File) this.currentFile;
                                    livePhotoItem = (AttachmentItem) this.currentItem;
                                    pendingIterator = (Iterator) this.liveIterator;
                                    liveSavedIds = this.savedIds;
                                    liveSavedUris = this.resultUris;
                                    liveFilesToDelete = this.resultFiles;
                                    liveCollector = (eaz) this.scope;
                                    cqn.aN(result);
                                    conversionResult = result;
                                    suspendMarker = suspended;
                                    liveStep = 1;
                                    break livePhotos;
                                // Resumes after the converted live photo was added to the media
                                // store; liveStep 2 records its URI.
                                case 10:
                                    livePhotoUri = (Uri) this.currentUri;
                                    convertedFile = (File) this.currentFile;
                                    livePhotoItem = (AttachmentItem) this.currentItem;
                                    resumedIterator = (Iterator) this.liveIterator;
                                    savedIds = this.savedIds;
                                    liveSavedUris = this.resultUris;
                                    liveFilesToDelete = this.resultFiles;
                                    collector = (eaz) this.scope;
                                    cqn.aN(result);
                                    mediaStoreResult = result;
                                    suspendMarker = suspended;
                                    liveStep = 2;
                                    break livePhotos;
                                // Resumes after a live photo's completion event and moves on to
                                // the next pair.
                                case 11:
                                    livePhotoIterator = (Iterator) this.liveIterator;
                                    savedIds = this.savedIds;
                                    savedUris = this.resultUris;
                                    filesToDelete = this.resultFiles;
                                    collector = (eaz) this.scope;
                                    cqn.aN(result);
                                    suspendMarker = suspended;
                                    liveStep = 0;
                                    break livePhotos;
                                default:
                                    // State 12 resumes after publishSavedUris, at which point
                                    // scope holds the deletion list, so only the final cleanup is
                                    // left.
                                    filesToDelete = (List) this.scope;
                                    cqn.aN(result);
                                    break cleanup;
                            }
                            // Entry loop: step picks the stage for the current entry. A written
                            // note and steps 2 and 3 break out of the switch into the shared
                            // post-write code below it, and every other step either continues the
                            // loop or leaves it with a labelled break.
                            extraction: while (true) {
                                AttachmentItem writtenItem;
                                switch (step) {
                                    case 0:
                                        {
                                            // A null entry means openEntry found nothing more;
                                            // that case is handled after this block.
                                            if (entryRef.a != null) {
                                                // With LimitB, a non-live-photo item whose timestamp
                                                // is already in savedIds is passed over, so entries
                                                // with the same name can fill different items.
                                                // Example: items A (timestamp 1) and B (timestamp 2)
                                                // both match name x. The first x entry picks A and
                                                // step 6 adds 1; the second x entry skips A and
                                                // picks B.
                                                boolean skipSaved = ActivationFlags.isLimitBEnabled();
                                                ShareTargetInfo transfer = this.transfer;
                                                AttachmentItem fileItem;
                                                if (skipSaved) {
                                                    Iterator iterator = ((ShareData) transfer.getShareData()).getFiles().iterator();
                                                    while (true) {
                                                        Object candidate;
                                                        if (iterator.hasNext()) {
                                                            candidate = iterator.next();
                                                            AttachmentItem candidateItem = (AttachmentItem) candidate;
                                                            int alreadySaved;
                                                            // Live-photo items bypass the saved check, so any
                                                            // number of entries can match them.
                                                            if (!candidateItem.isLivePhoto) {
                                                                long id = candidateItem.timestamp;
                                                                if (((Set) savedIds).contains(new Long(id))) {
                                                                    alreadySaved = 1;
                                                                } else {
                                                                    alreadySaved = 0;
                                                                }
                                                            } else {
                                                                alreadySaved = 0;
                                                            }
                                                            if (!candidateItem.matchesFile((EntryInfo) entryRef.a) || alreadySaved != 0) {
                                                                continue;
                                                            }
                                                        } else {
                                                            candidate = null;
                                                        }
                                                        fileItem = (AttachmentItem) candidate;
                                                        break;
                                                    }
                                                } else {
                                                    // Without LimitB, the first matching item wins every
                                                    // time, even if an earlier entry already filled it.
                                                    Iterator iterator = ((ShareData) transfer.getShareData()).getFiles().iterator();
                                                    while (true) {
                                                        Object candidate;
                                                        if (iterator.hasNext()) {
                                                            candidate = iterator.next();
                                                            if (!((AttachmentItem) candidate).matchesFile((EntryInfo) entryRef.a)) {
                                                                continue;
                                                            }
                                                        } else {
                                                            candidate = null;
                                                        }
                                                        fileItem = (AttachmentItem) candidate;
                                                        break;
                                                    }
                                                }
                                                // Independently of the item match, any entry
                                                // belonging to a live photo records where that live
                                                // photo's files are placed.
                                                ShareTargetInfo shareTarget = this.transfer;
                                                Iterator iterator = ((ShareData) shareTarget.getShareData()).getFiles().iterator();
                                                Object candidate;
                                                do {
                                                    if (!iterator.hasNext()) {
                                                        candidate = null;
                                                        break;
                                                    }
                                                    candidate = iterator.next();
                                                } while (!((AttachmentItem) candidate).isLivePhotoFile((EntryInfo) entryRef.a));
                                                AttachmentItem livePhotoFile = (AttachmentItem) candidate;
                                                if (livePhotoFile != null) {
                                                    File outputDir = this.outputDir;
                                                    String fileName = livePhotoFile.fileName;
                                                    String encodedName = String.valueOf(ChannelOpener.encodeName(fileName));
                                                    DocumentFiles contentOptions = DocumentFiles.INSTANCE;
                                                    // Uses the same expression as step 1's path for a
                                                    // live-photo item. A later entry for the same
                                                    // timestamp replaces the earlier value, so the map
                                                    // keeps the location from the last such entry.
                                                    String subPath = DocumentFiles.pathFromSegment(((EntryInfo) entryRef.a).getName(), encodedName.concat(".pvt"));
                                                    long id = livePhotoFile.timestamp;
                                                    livePhotoDirs.put(new Long(id), new File(outputDir, contentOptions.sanitizeFileName(subPath)));
                                                }
                                                // Finds the first shared folder that contains this
                                                // entry; a folder match keeps the entry even when no
                                                // file item matched.
                                                Iterator folderIterator = ((ShareData) shareTarget.getShareData()).getFolders().iterator();
                                                Object folderCandidate;
                                                do {
                                                    if (!folderIterator.hasNext()) {
                                                        folderCandidate = null;
                                                        break;
                                                    }
                                                    folderCandidate = folderIterator.next();
                                                } while (!ShareAttachmentPreparer.isInFolder((FolderAttachment) folderCandidate, (EntryInfo) entryRef.a));
                                                FolderAttachment attachment = (FolderAttachment) folderCandidate;
                                                // Entries that match neither an item nor a folder
                                                // are skipped without any file being created.
                                                if (fileItem == null && attachment == null) {
                                                    entryRef.a = this.source.openEntry();
                                                } else {
                                                    // Entries with an empty name are logged and skipped
                                                    // instead of being resolved to a path under
                                                    // outputDir.
                                                    if (((EntryInfo) entryRef.a).getName().length() != 0) {
                                                        // With LimitA, the collector gets an in-progress
                                                        // event before writing, keyed by the item's
                                                        // timestamp or, for folder-only entries, by
                                                        // attachment.b(). The locals are stored first
                                                        // because the call may suspend, in which case the
                                                        // run resumes in state 1.
                                                        if (ActivationFlags.isLimitAEnabled()) {
                                                            FileInProgressEvent inProgressEvent = new FileInProgressEvent(fileItem != null ? fileItem.timestamp : attachment.b());
                                                            this.scope = collector;
                                                            this.resultFiles = filesToDelete;
                                                            this.resultUris = savedUris;
                                                            this.savedIds = savedIds;
                                                            this.liveIterator = livePhotoDirs;
                                                            this.currentItem = byteCount;
                                                            this.currentFile = entryRef;
                                                            this.currentUri = fileItem;
                                                            this.currentDest = attachment;
                                                            // Slots that state 1 does not read are cleared, so
                                                            // they keep no values from an earlier step.
                                                            this.outputStream = null;
                                                            this.savedItem = null;
                                                            this.savedUri = null;
                                                            limited = limitEnabled;
                                                            this.savedFlag = limited;
                                                            state = 1;
                                                            if (collector.cp(inProgressEvent, this) == suspended) {
                                                                return suspended;
                                                            }
                                                        } else {
                                                            limited = limitEnabled;
                                                        }
                                                        // Moves the locals to the names step 1 reads; these
                                                        // are the same names the state 1 resume case fills.
                                                        entryDirs = livePhotoDirs;
                                                        folder = attachment;
                                                        entryByteCount = byteCount;
                                                        entryCollector = collector;
                                                        matchedItem = fileItem;
                                                        step = 1;
                                                        continue;
                                                    }
                                                    ((cmf) ReceiveProvider.getLogger().e().I(703)).r("archiveEntry %s is empty", entryRef.a);
                                                    entryRef.a = this.source.openEntry();
                                                }
                                                step = 0;
                                                continue;
                                            }
                                            // Archive exhausted: status 1017 is reported for the
                                            // transfer id. The run then moves on to live photos,
                                            // either directly or after resuming in state 8.
                                            suspendMarker = suspended;
                                            ReceiveProvider service = this.service;
                                            long id = this.transfer.getId();
                                            this.scope = collector;
                                            this.resultFiles = filesToDelete;
                                            this.resultUris = savedUris;
                                            this.savedIds = savedIds;
                                            this.liveIterator = livePhotoDirs;
                                            this.currentItem = null;
                                            this.currentFile = null;
                                            this.currentUri = null;
                                            this.currentDest = null;
                                            this.outputStream = null;
                                            this.savedItem = null;
                                            this.savedUri = null;
                                            state = 8;
                                            if (ReceiveProvider.reportStatusToOthers(service, id, 1017, this) != suspendMarker) {
                                                break archiveDone;
                                            }
                                            return suspendMarker;
                                        }
                                    case 1:
                                        {
                                            String entryPath;
                                            nameResolved: {
                                                // The path is the first of these that applies: a
                                                // live-photo item's .pvt path; an item's file name
                                                // that sanitizes to non-null; the entry name
                                                // combined with folder.c() for folder entries; or
                                                // the bare entry name. Every candidate passes
                                                // through sanitizeFileName.
                                                if (matchedItem != null) {
                                                    if (matchedItem.isLivePhoto) {
                                                        String fileName = matchedItem.fileName;
                                                        String encodedName = String.valueOf(ChannelOpener.encodeName(fileName));
                                                        entryPath = DocumentFiles.INSTANCE.sanitizeFileName(DocumentFiles.pathFromSegment(((EntryInfo) entryRef.a).getName(), encodedName.concat(".pvt")));
                                                        break nameResolved;
                                                    }
                                                    String fileName = matchedItem.fileName;
                                                    if (fileName != null) {
                                                        entryPath = DocumentFiles.INSTANCE.sanitizeFileName(fileName);
                                                        // A null from sanitizeFileName falls through to the
                                                        // folder or entry-name choices instead of failing.
                                                        if (entryPath != null) {
                                                            break nameResolved;
                                                        }
                                                    }
                                                }
                                                if (folder != null) {
                                                    DocumentFiles contentOptions = DocumentFiles.INSTANCE;
                                                    String entryName = ((EntryInfo) entryRef.a).getName();
                                                    String folderName = folder.c();
                                                    entryPath = contentOptions.sanitizeFileName(DocumentFiles.pathFromSegment(entryName, folderName));
                                                } else {
                                                    entryPath = DocumentFiles.INSTANCE.sanitizeFileName(((EntryInfo) entryRef.a).getName());
                                                }
                                            }
                                            File outputDir = this.outputDir;
                                            File file = new File(outputDir, entryPath);
                                            // Parent folders are created first because a
                                            // FileOutputStream cannot be opened in a missing
                                            // directory.
                                            File parentFile = file.getParentFile();
                                            if (parentFile != null && !parentFile.exists()) {
                                                parentFile.mkdirs();
                                            }
                                            entryHandled: {
                                                // Directory entries are only created; every other
                                                // entry gets a file and a write.
                                                if (!((EntryInfo) entryRef.a).isDirectory()) {
                                                    OpenedFile writable;
                                                    // With LimitD, the writable file comes from
                                                    // createWritableFile; otherwise findAvailableFile
                                                    // picks the path. Either way the result may differ
                                                    // from file, so targetFile is what later gets
                                                    // closed, deleted or registered.
                                                    if (ActivationFlags.isLimitDEnabled()) {
                                                        writable = DocumentFiles.createWritableFile(DocumentFiles.INSTANCE, file);
                                                    } else {
                                                        File availableFile = DocumentFiles.INSTANCE.findAvailableFile(file);
                                                        writable = new OpenedFile(availableFile, new FileOutputStream(availableFile));
                                                    }
                                                    File targetFile = writable.component1();
                                                    OutputStream stream = writable.component2();
                                                    BufferedOutputStream bufferedStream;
                                                    // An existing BufferedOutputStream is used as is so
                                                    // it is not wrapped twice; any other stream gets an
                                                    // 8192-byte buffer.
                                                    if (stream instanceof BufferedOutputStream) {
                                                        bufferedStream = (BufferedOutputStream) stream;
                                                        output = bufferedStream;
                                                    } else {
                                                        bufferedStream = new BufferedOutputStream(stream, 8192);
                                                        output = bufferedStream;
                                                    }
                                                    // With the limit on, writes go through
                                                    // LimitedOutputStream over the buffer with the
                                                    // run-wide counter and startTime, so output and
                                                    // bufferedStream then refer to different objects.
                                                    if (limited) {
                                                        long startTime = this.startTime;
                                                        output = new LimitedOutputStream(bufferedStream, entryByteCount, startTime);
                                                    }
                                                    // Items passing the "text/" check are handled as
                                                    // text unless their sharing attachment has type 6.
                                                    // Within that group, notes are parsed and written
                                                    // directly, while other text is copied with
                                                    // writeEntry.
                                                    if (matchedItem != null) {
                                                        String mimeType = matchedItem.mimeType;
                                                        if (dtb.ab(mimeType, "text/") && matchedItem.sharingAttachment.getType() != 6) {
                                                            boolean isNote = matchedItem.isNote;
                                                            EntryInputStream source = this.source;
                                                            if (isNote) {
                                                                try {
                                                                    // The note is read from the source with czu.s. Each
                                                                    // missing layer of body, section, paragraph and text
                                                                    // run is replaced by its DEFAULT_INSTANCE, so the
                                                                    // chain never dereferences null and a sparse note
                                                                    // yields the default text.
                                                                    RemoteQueue note = (RemoteQueue) czu.s(RemoteQueue.DEFAULT_INSTANCE, source);
                                                                    NoteBody body = note.body;
                                                                    if (body == null) {
                                                                        body = NoteBody.DEFAULT_INSTANCE;
                                                                    }
                                                                    NoteSection section = body.section;
                                                                    if (section == null) {
                                                                        section = NoteSection.DEFAULT_INSTANCE;
                                                                    }
                                                                    NoteParagraph paragraph = section.paragraph;
                                                                    if (paragraph == null) {
                                                                        paragraph = NoteParagraph.DEFAULT_INSTANCE;
                                                                    }
                                                                    NoteText textRun = paragraph.textRun;
                                                                    if (textRun == null) {
                                                                        textRun = NoteText.DEFAULT_INSTANCE;
                                                                    }
                                                                    String text = textRun.text;
                                                                    cmg logger = ReceiveProvider.LOGGER;
                                                                    // The text is passed through dtb.Y with U+FFFC and
                                                                    // an empty string, encoded with duh.a, and written
                                                                    // as the file's whole content.
                                                                    byte[] bytes = dtb.Y(text, "\ufffc", "")
                                                                            .getBytes(duh.a);
                                                                    output.write(bytes);
                                                                    // The note is written without suspending, so its
                                                                    // locals move straight to the post-write names.
                                                                    writtenFiles = filesToDelete;
                                                                    writtenIds = savedIds;
                                                                    writtenFile = targetFile;
                                                                    writtenCollector = entryCollector;
                                                                    writtenUris = savedUris;
                                                                    writtenDirs = entryDirs;
                                                                    writtenItem = matchedItem;
                                                                    break;
                                                                } catch (Exception ex) {
                                                                    ((cmf) ((cmf) ReceiveProvider.getLogger().g()).g(ex).I(701))
                                                                            .o("Failed to parse note");
                                                                    // On any failure while parsing or writing a note,
                                                                    // the next entry is opened, the partial file is
                                                                    // closed and deleted, and the loop resumes at step 0
                                                                    // through entryHandled.
                                                                    entryRef.a = this.source.openEntry();
                                                                    output.close();
                                                                    targetFile.delete();
                                                                    break entryHandled;
                                                                }
                                                            }
                                                            // Non-note text is copied with writeEntry. It may
                                                            // suspend, in which case state 2 restores the text
                                                            // locals.
                                                            this.scope = entryCollector;
                                                            this.resultFiles = filesToDelete;
                                                            this.resultUris = savedUris;
                                                            this.savedIds = savedIds;
                                                            this.liveIterator = entryDirs;
                                                            this.currentItem = entryByteCount;
                                                            this.currentFile = entryRef;
                                                            this.currentUri = matchedItem;
                                                            this.currentDest = targetFile;
                                                            this.outputStream = output;
                                                            this.savedItem = null;
                                                            this.savedUri = null;
                                                            this.savedFlag = limited;
                                                            state = 2;
                                                            textResult = source.writeEntry(output, this);
                                                            if (textResult != suspended) {
                                                                textIds = savedIds;
                                                                textEntryRef = entryRef;
                                                                textDirs = entryDirs;
                                                                textCounter = entryByteCount;
                                                                textCollector = entryCollector;
                                                                textFiles = filesToDelete;
                                                                writtenFile = targetFile;
                                                                textUris = savedUris;
                                                                textItem = matchedItem;
                                                                limitAtTextWrite = limited;
                                                                step = 2;
                                                                continue;
                                                            }
                                                            return suspended;
                                                        }
                                                    }
                                                    // Any other file is copied with writeEntry; a
                                                    // suspension resumes in state 3.
                                                    try {
                                                        if (false) {
                                                            throw (InterruptedIOException) null;
                                                        }
                                                        EntryInputStream source = this.source;
                                                        this.scope = entryCollector;
                                                        this.resultFiles = filesToDelete;
                                                        this.resultUris = savedUris;
                                                        this.savedIds = savedIds;
                                                        this.liveIterator = entryDirs;
                                                        this.currentItem = entryByteCount;
                                                        this.currentFile = entryRef;
                                                        this.currentUri = matchedItem;
                                                        this.currentDest = targetFile;
                                                        this.outputStream = output;
                                                        this.savedItem = null;
                                                        this.savedUri = null;
                                                        this.savedFlag = limited;
                                                        state = 3;
                                                        writeResult = source.writeEntry(output, this);
                                                        if (writeResult != suspended) {
                                                            writeUris = savedUris;
                                                            pendingFile = targetFile;
                                                            writeIds = savedIds;
                                                            writeEntryRef = entryRef;
                                                            writeDirs = entryDirs;
                                                            writeCounter = entryByteCount;
                                                            writeCollector = entryCollector;
                                                            writeFiles = filesToDelete;
                                                            pendingStream = output;
                                                            limitAtWrite = limited;
                                                            step = 3;
                                                            continue;
                                                        }
                                                        return suspended;
                                                    } catch (InterruptedIOException ex) {
                                                        // InterruptedIOException is a subclass of
                                                        // IOException, so it must be caught before the
                                                        // general handler. It ends the whole extraction
                                                        // instead of skipping the entry.
                                                        interrupted = ex;
                                                        pendingStream = output;
                                                        pendingFile = targetFile;
                                                        break extraction;
                                                    } catch (IOException ex) {
                                                        // Other IOExceptions go to step 8, which deletes
                                                        // this file and either skips the entry or, when the
                                                        // limit is on, stops the run.
                                                        writeFailure = ex;
                                                        failureMarker = suspended;
                                                        writeUris = savedUris;
                                                        pendingFile = targetFile;
                                                        writeCollector = entryCollector;
                                                        writeFiles = filesToDelete;
                                                        pendingStream = output;
                                                        livePhotoDirs = entryDirs;
                                                        step = 8;
                                                        continue;
                                                    }
                                                }
                                                ((cmf) ReceiveProvider.getLogger().b().I(702))
                                                        .r("Creating directory: %s", file.getAbsolutePath());
                                                // The directory is created with all its parents, and
                                                // the next entry is read at once because nothing is
                                                // written for it.
                                                file.mkdirs();
                                                entryRef.a = this.source.openEntry();
                                            }
                                            // Moves step 1's names back to those step 0 reads
                                            // before matching the next entry.
                                            livePhotoDirs = entryDirs;
                                            byteCount = entryByteCount;
                                            limitEnabled = limited;
                                            collector = entryCollector;
                                            step = 0;
                                            continue;
                                        }
                                    // Text item copied. writtenFile was set before the write (or
                                    // restored in state 2), so only the other text locals need
                                    // moving to the post-write names.
                                    case 2:
                                        {
                                            ((Number) textResult).longValue();
                                            limited = limitAtTextWrite;
                                            writtenIds = textIds;
                                            writtenCollector = textCollector;
                                            entryRef = textEntryRef;
                                            writtenFiles = textFiles;
                                            writtenUris = textUris;
                                            writtenDirs = textDirs;
                                            entryByteCount = textCounter;
                                            writtenItem = textItem;
                                            break;
                                        }
                                    // Same hand-over for a plain copy, with the stream and file
                                    // taken from pendingStream and pendingFile. An exception here
                                    // takes the interruption or step 8 path, as it would in step
                                    // 1.
                                    case 3:
                                        try {
                                            if (false) {
                                                throw (IOException) null;
                                            }
                                            try {
                                                if (false) {
                                                    throw (InterruptedIOException) null;
                                                }
                                                ((Number) writeResult).longValue();
                                                limited = limitAtWrite;
                                                output = pendingStream;
                                                writtenFile = pendingFile;
                                                writtenIds = writeIds;
                                                writtenCollector = writeCollector;
                                                entryRef = writeEntryRef;
                                                writtenFiles = writeFiles;
                                                writtenUris = writeUris;
                                                writtenDirs = writeDirs;
                                                entryByteCount = writeCounter;
                                                writtenItem = matchedItem;
                                                break;
                                            } catch (InterruptedIOException ex) {
                                                interrupted = ex;
                                                break extraction;
                                            }
                                        } catch (IOException ex) {
                                            writeFailure = ex;
                                            failureMarker = suspended;
                                            limited = limitAtWrite;
                                            livePhotoDirs = writeDirs;
                                            entryByteCount = writeCounter;
                                            entryRef = writeEntryRef;
                                            savedIds = writeIds;
                                            step = 8;
                                            continue;
                                        }
                                    case 4:
                                        {
                                            Uri uri = (Uri) folderResult;
                                            if (uri == null) {
                                                uri = folderFileUri;
                                            }
                                            ReceiveProvider.getContext(folderService)
                                                    .sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                                                    Uri.fromFile(folderFile)));
                                            // The completion event may suspend, resuming in state
                                            // 5. Either way, step 5 then handles the item matched
                                            // to the same entry.
                                            FileCompleteEvent completeEvent = new FileCompleteEvent(uri);
                                            this.scope = writtenCollector;
                                            this.resultFiles = writtenFiles;
                                            this.resultUris = writtenUris;
                                            this.savedIds = writtenIds;
                                            this.liveIterator = writtenDirs;
                                            this.currentItem = entryByteCount;
                                            this.currentFile = scanEntryRef;
                                            this.currentUri = folderItem;
                                            this.currentDest = folderFile;
                                            this.outputStream = null;
                                            this.savedItem = null;
                                            this.savedFlag = limited;
                                            state = 5;
                                            Object emitResult = writtenCollector.cp(completeEvent, this);
                                            scanMarker = suspended;
                                            if (emitResult != scanMarker) {
                                                scannedUris = writtenUris;
                                                scannedFiles = writtenFiles;
                                                writtenFile = folderFile;
                                                scannedCounter = entryByteCount;
                                                scannedItem = folderItem;
                                                step = 5;
                                                continue;
                                            }
                                            return scanMarker;
                                        }
                                    // A file with a matched item is stored through addToMediaStore
                                    // and continues in step 6; a folder-only file has nothing more
                                    // to record and goes to step 7.
                                    case 5:
                                        if (scannedItem != null) {
                                            storeService = this.service;
                                            ShareTargetInfo transfer = this.transfer;
                                            Uri baseUri = ExpiringFileProvider.BASE_URI;
                                            Uri fileUri = FileProviderUtils.getUriForFile(ReceiveProvider.getContext(storeService), writtenFile);
                                            MediaUtils mediaUtils = MediaUtils.INSTANCE;
                                            Context context = ReceiveProvider.getContext(storeService);
                                            String mimeType = scannedItem.mimeType;
                                            // True only for shares with fewer than 500 file items:
                                            // 499 gives true and 500 gives false.
                                            boolean fewFiles = ((ShareData) transfer.getShareData()).getFiles().size() < 500;
                                            this.scope = writtenCollector;
                                            this.resultFiles = scannedFiles;
                                            this.resultUris = scannedUris;
                                            this.savedIds = writtenIds;
                                            this.liveIterator = writtenDirs;
                                            this.currentItem = scannedCounter;
                                            this.currentFile = scanEntryRef;
                                            this.currentUri = scannedItem;
                                            this.currentDest = writtenFile;
                                            // The service and the item go into outputStream and
                                            // savedItem because those are the slots the state 6
                                            // resume case reads them from.
                                            this.outputStream = storeService;
                                            this.savedItem = scannedItem;
                                            this.savedUri = fileUri;
                                            this.savedFlag = limited;
                                            state = 6;
                                            suspendMarker = scanMarker;
                                            storeResult = mediaUtils.addToMediaStore(context, writtenFile, mimeType, fewFiles, this);
                                            if (storeResult != suspendMarker) {
                                                pendingCounter = scannedCounter;
                                                storeCollector = writtenCollector;
                                                storedDirs = writtenDirs;
                                                savedIds = writtenIds;
                                                storedUris = scannedUris;
                                                fallbackUri = fileUri;
                                                mediaItem = scannedItem;
                                                storedFiles = scannedFiles;
                                                storedEntry = scanEntryRef;
                                                storedFile = writtenFile;
                                                storedItem = mediaItem;
                                                step = 6;
                                                continue;
                                            }
                                            return suspendMarker;
                                        }
                                        // No matched item: the locals move to the names step 7
                                        // reads.
                                        suspendMarker = scanMarker;
                                        livePhotoDirs = writtenDirs;
                                        limitEnabled = limited;
                                        savedIds = writtenIds;
                                        filesToDelete = scannedFiles;
                                        savedUris = scannedUris;
                                        collector = writtenCollector;
                                        entryRef = scanEntryRef;
                                        pendingCounter = scannedCounter;
                                        step = 7;
                                        continue;
                                    case 6:
                                        {
                                            // A null URI from addToMediaStore keeps the
                                            // FileProvider URI. Example: an item with timestamp 42
                                            // whose store returns null is saved as 42 mapped to
                                            // its FileProvider URI, and 42 joins savedIds, which
                                            // lets LimitB matching skip that item for later
                                            // entries.
                                            Uri uri = (Uri) storeResult;
                                            if (uri != null) {
                                                fallbackUri = uri;
                                            }
                                            ((cmf) ReceiveProvider.getLogger().b().I(696)).A("Saved %s to %s, %s", storedItem, storedFile, fallbackUri);
                                            long id = storedItem.timestamp;
                                            ((Map) storedUris).put(new Long(id), fallbackUri);
                                            long savedId = storedItem.timestamp;
                                            ((Set) savedIds).add(new Long(savedId));
                                            // Plain-text items get no scan broadcast or completion
                                            // event; their file is queued in filesToDelete and
                                            // removed after the URIs are published.
                                            if (mediaItem != null && ChannelOpener.isPlainText(mediaItem)) {
                                                ((List) storedFiles).add(storedFile);
                                                limitEnabled = limited;
                                            } else {
                                                ReceiveProvider.getContext(storeService)
                                                        .sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                                                        Uri.fromFile(storedFile)));
                                                FileCompleteEvent completeEvent = new FileCompleteEvent((Uri) fallbackUri);
                                                this.scope = storeCollector;
                                                this.resultFiles = storedFiles;
                                                this.resultUris = storedUris;
                                                this.savedIds = savedIds;
                                                this.liveIterator = storedDirs;
                                                this.currentItem = pendingCounter;
                                                this.currentFile = storedEntry;
                                                this.currentUri = null;
                                                this.currentDest = null;
                                                this.outputStream = null;
                                                this.savedItem = null;
                                                this.savedUri = null;
                                                limitEnabled = limited;
                                                this.savedFlag = limitEnabled;
                                                state = 7;
                                                // The completion event may suspend, resuming in
                                                // state 7; both routes then advance the source.
                                                if (storeCollector.cp(completeEvent, this) == suspendMarker) {
                                                    return suspendMarker;
                                                }
                                            }
                                            livePhotoDirs = storedDirs;
                                            collector = storeCollector;
                                            savedUris = storedUris;
                                            entryRef = storedEntry;
                                            filesToDelete = storedFiles;
                                            step = 7;
                                            continue;
                                        }
                                    // Reached after step 5 or 6; reads the next entry and restores
                                    // the counter before matching again.
                                    case 7:
                                        entryRef.a = this.source.openEntry();
                                        suspended = suspendMarker;
                                        byteCount = pendingCounter;
                                        step = 0;
                                        continue;
                                    // Step 8 handles a failed write: the next entry is opened and
                                    // the partial file is closed and deleted. With the limit on,
                                    // the run stops, rethrowing the original IOException under
                                    // LimitB and a SizeLimitExceededException otherwise. Without
                                    // the limit, the entry is simply skipped.
                                    default:
                                        {
                                            cmf failureLog = (cmf) ((cmf) ReceiveProvider.getLogger().f()).g(writeFailure).I(700);
                                            IOException failure = writeFailure;
                                            failureLog.r("Failed writing file to %s", pendingFile.getAbsolutePath());
                                            entryRef.a = this.source.openEntry();
                                            pendingStream.close();
                                            pendingFile.delete();
                                            if (limited) {
                                                if (ActivationFlags.isLimitBEnabled()) {
                                                    throw failure;
                                                }
                                                throw new SizeLimitExceededException();
                                            }
                                            suspended = failureMarker;
                                            byteCount = entryByteCount;
                                            limitEnabled = limited;
                                            savedUris = writeUris;
                                            filesToDelete = writeFiles;
                                            collector = writeCollector;
                                            step = 0;
                                            continue;
                                        }
                                }
                                // Post-write code for notes and steps 2 and 3. The stream is
                                // flushed and closed before the file is used again, so buffered
                                // bytes reach the file before stamping or media-store
                                // registration.
                                output.flush();
                                output.close();
                                // With LimitE, files whose sharing attachment has type 2 get
                                // location data written by Mp4LocationWriter. A failure there is
                                // only logged, and the file is still registered.
                                int isVideo = writtenItem != null && writtenItem.sharingAttachment.getType() == 2 ? 1 : 0;
                                if (LimitsHolder.isLimitEEnabled() && isVideo != 0) {
                                    ((cmf) ReceiveProvider.getLogger().e().I(697)).r("Extracting location metadata from video file: %s", writtenFile);
                                    try {
                                        Mp4LocationWriter.stampLocation(writtenFile);
                                    } catch (IOException ex) {
                                        ((cmf) ((cmf) ReceiveProvider.getLogger().g()).g(ex).I(698))
                                                .o("Failed video location atom injection");
                                    }
                                }
                                // A file inside a shared folder is added to the media store with a
                                // MIME type based on its extension; other files go straight to
                                // step 5.
                                Iterator folderIterator = ((ShareData) this.transfer.getShareData()).getFolders().iterator();
                                Object folderCandidate;
                                do {
                                    if (!folderIterator.hasNext()) {
                                        folderCandidate = null;
                                        break;
                                    }
                                    folderCandidate = folderIterator.next();
                                } while (!ShareAttachmentPreparer.isInFolder((FolderAttachment) folderCandidate, (EntryInfo) entryRef.a));
                                if ((FolderAttachment) folderCandidate == null) {
                                    scanMarker = suspended;
                                    scannedItem = writtenItem;
                                    scanEntryRef = entryRef;
                                    scannedCounter = entryByteCount;
                                    scannedUris = writtenUris;
                                    scannedFiles = writtenFiles;
                                    step = 5;
                                    continue;
                                }
                                folderService = this.service;
                                DocumentFiles contentOptions = DocumentFiles.INSTANCE;
                                Map mimeTypes = DocumentFiles.getMimeTypes();
                                String name = writtenFile.getName();
                                String mimeType = (String) mimeTypes.get(DocumentFiles.fileTypeOf(name).getKey());
                                // Extensions with no known MIME type fall back to
                                // application/octet-stream.
                                if (mimeType == null) {
                                    mimeType = "application/octet-stream";
                                }
                                Uri baseUri = ExpiringFileProvider.BASE_URI;
                                folderFileUri = FileProviderUtils.getUriForFile(ReceiveProvider.getContext(folderService), writtenFile);
                                MediaUtils mediaUtils = MediaUtils.INSTANCE;
                                Context context = ReceiveProvider.getContext(folderService);
                                this.scope = writtenCollector;
                                this.resultFiles = writtenFiles;
                                this.resultUris = writtenUris;
                                this.savedIds = writtenIds;
                                this.liveIterator = writtenDirs;
                                this.currentItem = entryByteCount;
                                this.currentFile = entryRef;
                                this.currentUri = writtenItem;
                                this.currentDest = writtenFile;
                                this.outputStream = folderService;
                                this.savedItem = folderFileUri;
                                this.savedUri = null;
                                this.savedFlag = limited;
                                state = 4;
                                // Folder files always pass true as the last argument, whereas step
                                // 5 and the live-photo pass compare the number of file items with
                                // 500.
                                folderResult = mediaUtils.addToMediaStore(context, writtenFile, mimeType, true, this);
                                if (folderResult == suspended) {
                                    return suspended;
                                }
                                // The loop continues into step 4 with the returned URI held in
                                // folderResult.
                                folderFile = writtenFile;
                                folderItem = writtenItem;
                                scanEntryRef = entryRef;
                                step = 4;
                            }
                        }
                        ((cmf) ((cmf) ReceiveProvider.getLogger().f()).g(interrupted).I(699))
                                .r("Interrupted writing file to %s", pendingFile.getAbsolutePath());
                        // Reached only from the interruption block: the stream is closed and the
                        // partial file deleted, then the failure goes to dwr.h with the message
                        // and the caught exception and is thrown.
                        pendingStream.close();
                        pendingFile.delete();
                        throw dwr.h("User likely cancelled transfer, see above logs.", interrupted);
                    }
                    // Every live-photo item of the share is paired with the location recorded for
                    // its timestamp; a live photo for which no entry arrived gets null.
                    Iterable files = ((ShareData) this.transfer.getShareData()).getFiles();
                    ArrayList livePhotoItems = new ArrayList<>();
                    for (Object element : files) {
                        if (((AttachmentItem) element).isLivePhoto) {
                            livePhotoItems.add(element);
                        }
                    }
                    ArrayList pairs = new ArrayList<>(cqn.ah(livePhotoItems));
                    for (AttachmentItem livePhoto : (ArrayList<AttachmentItem>) livePhotoItems) {
                        long id = livePhoto.timestamp;
                        Object dir = livePhotoDirs.get(new Long(id));
                        pairs.add(new doj(livePhoto, dir));
                    }
                    livePhotoIterator = pairs.iterator();
                    liveStep = 0;
                }
                // Live-photo loop: liveStep 0 takes the next pair or publishes, liveStep 1 stores
                // a converted file, and liveStep 2 records it and sends its completion event.
                while (true) {
                    switch (liveStep) {
                        case 0:
                            {
                                if (livePhotoIterator.hasNext()) {
                                    doj pair = (doj) livePhotoIterator.next();
                                    AttachmentItem livePhoto = (AttachmentItem) pair.a();
                                    File dir = (File) pair.b();
                                    ((cmf) ReceiveProvider.getLogger().b().I(692))
                                            .r("Converting live photo: %s",
                                            dir != null ? dir.getAbsolutePath() : null);
                                    // Only an existing directory is converted; a null or
                                    // non-directory location is logged and the pair is skipped.
                                    if (dir != null && dir.isDirectory()) {
                                        // Results go under outputDir, or under the attachment's
                                        // sanitized parent folder if it has one, which is created
                                        // if missing.
                                        String parentFolder = livePhoto.sharingAttachment.getParentFolder();
                                        if (parentFolder != null) {
                                            parentFolder = DocumentFiles.INSTANCE.sanitizeFileName(parentFolder);
                                        }
                                        File destination = this.outputDir;
                                        if (parentFolder != null) {
                                            destination = new File(destination, parentFolder);
                                            if (!destination.exists()) {
                                                destination.mkdirs();
                                            }
                                        }
                                        // The converter turns the directory into a file under
                                        // destination, and a null result is treated as a failed
                                        // conversion. A suspension resumes in state 9.
                                        LivePhotoConverter2 converter = this.service.getLivePhotoConverter();
                                        this.scope = collector;
                                        this.resultFiles = filesToDelete;
                                        this.resultUris = savedUris;
                                        this.savedIds = savedIds;
                                        this.liveIterator = livePhotoIterator;
                                        this.currentItem = livePhoto;
                                        this.currentFile = dir;
                                        state = 9;
                                        conversionResult = converter.convertDirectory(dir, destination, this);
                                        if (conversionResult != suspendMarker) {
                                            pendingIterator = livePhotoIterator;
                                            livePhotoDir = dir;
                                            liveSavedUris = savedUris;
                                            liveFilesToDelete = filesToDelete;
                                            liveCollector = collector;
                                            livePhotoItem = livePhoto;
                                            liveSavedIds = savedIds;
                                            liveStep = 1;
                                            continue;
                                        }
                                        return suspendMarker;
                                    }
                                    ((cmf) ReceiveProvider.getLogger().g().I(693))
                                            .r("Live photo directory is not a directory: %s",
                                            dir != null ? dir.getAbsolutePath() : null);
                                    liveStep = 0;
                                    continue;
                                }
                                // All pairs are done: the timestamp-to-URI map is published for
                                // the transfer type. The deletion list is moved into scope for the
                                // state 12 resume, and the other spill fields are cleared.
                                ReceiveProvider service = this.service;
                                TransferType transferType = ((IncompleteShareContent) this.transfer.getShareData()).getTransferData().getTransferType();
                                this.scope = filesToDelete;
                                this.resultFiles = null;
                                this.resultUris = null;
                                this.savedIds = null;
                                this.liveIterator = null;
                                this.currentItem = null;
                                this.currentFile = null;
                                state = 12;
                                cmg logger = ReceiveProvider.LOGGER;
                                if (service.publishSavedUris(transferType, (Map) savedUris, this) != suspendMarker) {
                                    break;
                                }
                                return suspendMarker;
                            }
                        case 1:
                            convertedFile = (File) conversionResult;
                            // A null converted file is logged and the loop continues with the next
                            // pair, leaving the maps unchanged.
                            if (convertedFile != null) {
                                Uri baseUri = ExpiringFileProvider.BASE_URI;
                                ReceiveProvider service = this.service;
                                // The FileProvider URI is computed before storing so it can be
                                // used if addToMediaStore returns null; it is kept in currentUri
                                // across state 10 for that reason.
                                livePhotoUri = FileProviderUtils.getUriForFile(ReceiveProvider.getContext(service), convertedFile);
                                MediaUtils mediaUtils = MediaUtils.INSTANCE;
                                Context context = ReceiveProvider.getContext(service);
                                String mimeType = livePhotoItem.mimeType;
                                // Uses the same under-500 rule as step 5, based on the share's
                                // total number of file items.
                                boolean fewFiles = ((ShareData) this.transfer.getShareData()).getFiles().size() < 500;
                                this.scope = liveCollector;
                                this.resultFiles = liveFilesToDelete;
                                this.resultUris = liveSavedUris;
                                this.savedIds = liveSavedIds;
                                this.liveIterator = pendingIterator;
                                this.currentItem = livePhotoItem;
                                this.currentFile = convertedFile;
                                this.currentUri = livePhotoUri;
                                state = 10;
                                mediaStoreResult = mediaUtils.addToMediaStore(context, convertedFile, mimeType, fewFiles, this);
                                if (mediaStoreResult != suspendMarker) {
                                    resumedIterator = pendingIterator;
                                    savedIds = liveSavedIds;
                                    collector = liveCollector;
                                    liveStep = 2;
                                    continue;
                                }
                                return suspendMarker;
                            }
                            ((cmf) ReceiveProvider.getLogger().g().I(694))
                                    .r("Failed to convert live photo: %s", livePhotoDir != null ? livePhotoDir.getAbsolutePath() : null);
                            livePhotoIterator = pendingIterator;
                            savedIds = liveSavedIds;
                            savedUris = liveSavedUris;
                            filesToDelete = liveFilesToDelete;
                            collector = liveCollector;
                            liveStep = 0;
                            continue;
                        default:
                            {
                                // Records the live photo the same way step 6 records a file: fall
                                // back to the FileProvider URI, update both the map and the set,
                                // send the scan broadcast, then the completion event, resuming in
                                // state 11.
                                Uri uri = (Uri) mediaStoreResult;
                                if (uri != null) {
                                    livePhotoUri = uri;
                                }
                                ((cmf) ReceiveProvider.getLogger().b().I(695)).z("Saved %s, %s", convertedFile, livePhotoUri);
                                long id = livePhotoItem.timestamp;
                                ((Map) liveSavedUris).put(new Long(id), livePhotoUri);
                                long savedId = livePhotoItem.timestamp;
                                ((Set) savedIds).add(new Long(savedId));
                                ReceiveProvider.getContext(this.service)
                                        .sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                                        Uri.fromFile(convertedFile)));
                                FileCompleteEvent completeEvent = new FileCompleteEvent(livePhotoUri);
                                this.scope = collector;
                                this.resultFiles = liveFilesToDelete;
                                this.resultUris = liveSavedUris;
                                this.savedIds = savedIds;
                                this.liveIterator = resumedIterator;
                                this.currentItem = null;
                                this.currentFile = null;
                                this.currentUri = null;
                                state = 11;
                                if (collector.cp(completeEvent, this) == suspendMarker) {
                                    return suspendMarker;
                                }
                                livePhotoIterator = resumedIterator;
                                savedUris = liveSavedUris;
                                filesToDelete = liveFilesToDelete;
                                liveStep = 0;
                                continue;
                            }
                    }
                    break;
                }
            }
            // Runs after publishing on both routes, direct and resumed; it deletes every queued
            // plain-text file.
            Iterator iterator = ((Iterable) filesToDelete).iterator();
            while (iterator.hasNext()) {
                ((File) iterator.next()).delete();
            }
            return doq.a;
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw never completes normally; the statement
            // only has to end the catch block.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Copies the five constructor values into a new instance and stores scope, which b reads as
     * the collector on a fresh start.
     */
    @Override
    public final dqd c(Object scope, dqd completion) {
        CpioArchiveExtractor cpioArchiveExtractor = new CpioArchiveExtractor(this.transfer, this.source, this.outputDir, this.service, this.startTime, completion);
        cpioArchiveExtractor.scope = scope;
        return cpioArchiveExtractor;
    }

    /** Rethrows a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets any Throwable be thrown as T, and T is inferred as unchecked at
        // the call site, so checked exceptions pass through without a throws clause.
        throw (T) thrown;
    }
}
