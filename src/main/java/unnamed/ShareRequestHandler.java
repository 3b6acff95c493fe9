/*
 * Serves the receiver side of a sharing protocol. handleAsk parses a plist ASK request into file,
 * folder and text attachments, then checks busy state, free space and transfer-id reuse. A
 * rejected ask gets 401 or 500; an accepted one is registered as a new target, and coroutines are
 * launched to drive it. cancel finds a target by sender address, drops its transfer state and
 * launches a cleanup task. Both methods work through the shared ReceiveProvider, whose
 * activeTransfers map handleAsk fills and cancel clears; in handleAsk, sendStatus is called only
 * on rejection paths.
 */
package unnamed;

import android.os.Environment;
import android.os.StatFs;

import com.google.android.gms.nearby.sharing.FileAttachment;
import com.google.android.gms.nearby.sharing.FolderAttachment;
import com.google.android.gms.nearby.sharing.TransferMetadata;

import j$.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ShareRequestHandler extends ShareServerCallback {
    /**
     * Shared receiver state; every handler method reads and updates it rather than keeping its
     * own.
     */
    final ReceiveProvider transferManager;

    public ShareRequestHandler(ReceiveProvider transferManager) {
        this.transferManager = transferManager;
    }

    @Override
    public final void cancel(InetSocketAddress senderAddress) {
        ReceiveProvider transferManager = this.transferManager;
        // Linear scan of the current map snapshot. The first entry whose target identifier equals
        // one built from the sender's address wins, so with several targets from the same address
        // only the first is cancelled.
        Iterator iterator = ((Map) transferManager.transferMap.getValue()).entrySet().iterator();
        Object candidate;
        // Find the entry whose target matches the sender's address
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }
            candidate = iterator.next();
        } while (!KotlinHelpers.areEqual(
                ((ShareTargetInfo) ((Map.Entry) candidate).getValue()).targetIdentifier,
                new LegacyTargetIdentifier(senderAddress)));
        Map.Entry senderEntry = (Map.Entry) candidate;
        // No match leaves candidate null once the loop exhausts the iterator.
        if (senderEntry == null) {
            ((LogBuilder) ReceiveProvider.logger.atWarning().withSiteId(681))
                    .log("Unable to cancel request. Sender is null.");
            return;
        }
        // The cast requires shareData to be an IncompleteShareContent, the type handleAsk stores.
        TransferData transferData = ((IncompleteShareContent) ((ShareTargetInfo) senderEntry.getValue()).shareData).transferData;
        // A missing transferData or a null transferType ends the cancel before any state changes.
        TransferType transferType = transferData != null ? transferData.transferType : null;
        if (transferType == null) {
            ((LogBuilder) ReceiveProvider.logger.atWarning().withSiteId(680))
                    .log("Unable to cancel request. TransferId is null.");
            return;
        }
        // A missing state is only logged; the cleanup task below is still launched.
        if (transferManager.getActiveTransfers().remove(transferType) == null) {
            ((LogBuilder) ReceiveProvider.logger.atWarning().withSiteId(679))
                    .log("Could not clear %s status.", transferType);
        }
        // Cleanup runs asynchronously in the provider's scope with the matched entry, so cancel
        // returns before it finishes.
        CoroutinesKt.launch(transferManager.scope, null, 0, new SharingTaskContinuation(transferManager, senderEntry, null, 14), 3);
    }

    @Override
    public final void handleAsk(InetSocketAddress senderAddress, PlistDict askRequest, ResponseWriter responseWriter) {
        LegacyTargetIdentifier endpointIdentifier = new LegacyTargetIdentifier(senderAddress);
        ReceiveProvider transferManager = this.transferManager;
        // The advertised service name; a null here or a null request leads to the 401 at the end
        // of the method.
        String localDeviceName = (String) transferManager.serviceNameState.getValue();
        if (askRequest != null && localDeviceName != null) {
            // Verbose mode logs the whole request body; otherwise only the masked sender is
            // logged.
            if (DebugFlags.isVerboseLogging()) {
                ((LogBuilder) ReceiveProvider.logger.atDebug().withSiteId(741)).log("ASK request body from %s: %s", Companion.maskIpv6Address(endpointIdentifier.toString()), askRequest.toDebugString());
            } else {
                ((LogBuilder) ReceiveProvider.logger.atDebug().withSiteId(732)).log("Ask request from %s", Companion.maskIpv6Address(endpointIdentifier.toString()));
            }
            // Reject the request while another transfer is still unfinished
            Iterator it = CoroutineUtils.entries((Map) transferManager.transferMap.getValue()).iterator();
            // Checked per entry: the first entry whose metadata has e false and a other than 1000
            // ends the request with 401, while an empty map lets the request through.
            while (it.hasNext()) {
                TransferMetadata transferMetadata = ((ShareTargetInfo) ((Map.Entry) it.next()).getValue()).transferMetadata;
                if (!transferMetadata.e && transferMetadata.a != 1000) {
                    if (DebugFlags.isVerboseLogging()) {
                        ((LogBuilder) ReceiveProvider.logger.atDebug().withSiteId(740)).log("ASK response status: 401");
                    }
                    responseWriter.sendStatus(401);
                    return;
                }
            }
            // Generate request ID
            long requestId = SequenceHolder.HOLDER.COUNTER.next();

            PlistValue transferIdValue = askRequest.get("TransferID");
            // TransferID must be a dictionary with an id entry; any other shape leaves transferId
            // null, which later makes the sender's address the transfer key.
            if (!(transferIdValue instanceof PlistDict)) {
                transferIdValue = null;
            }
            PlistDict transferIdDict = (PlistDict) transferIdValue;
            String transferId;
            if (transferIdDict != null) {
                PlistValue idValue = transferIdDict.get("id");
                String transferIdStr;
                if (idValue == null) {
                    transferIdStr = null;
                } else {
                    transferIdStr = idValue.toString();
                }
                if (transferIdStr != null) {
                    transferId = transferIdStr;
                } else {
                    transferId = null;
                }
            } else {
                transferId = null;
            }

            PlistValue computerNameValue = askRequest.get("SenderComputerName");
            String computerName;
            if (computerNameValue == null) {
                computerName = null;
            } else {
                computerName = computerNameValue.toString();
            }
            // A missing sender name falls back to the same default literal used for the model
            // name.
            if (computerName == null) {
                computerName = "iPhone";
            }

            PlistValue modelNameValue = askRequest.get("SenderModelName");
            String modelName;
            if (modelNameValue == null) {
                modelName = null;
            } else {
                modelName = modelNameValue.toString();
            }
            if (modelName == null) {
                modelName = "iPhone";
            }

            AskRequest askRequest2 = new AskRequest(
                    transferId,
                    computerName,
                    modelName);

            // Folders and files share the fileId counter with the Items loop below, so ids are
            // unique across all three lists; for example, one folder, two files and one text item
            // get ids 0, 1, 2 and 3 in that order.
            List folderAttachments = new ArrayList();
            List fileAttachments = new ArrayList();
            // Keeps insertion order and is used only to detect duplicate final file names.
            Set seenFileNames = new LinkedHashSet();
            PlistValue filesValue = askRequest.get("Files");
            PlistArray filesArray = null;
            // A Files value that is not an array is ignored, leaving Items as the only source of
            // content.
            if (filesValue instanceof PlistArray) {
                filesArray = (PlistArray) filesValue;
            }
            long fileId = 0;

            if (filesArray != null) {
                PlistValue[] fileEntries = filesArray.items;
                // Entries that are not dictionaries or lack FileType or FileName are skipped
                // without consuming an id.
                for (int i = 0; i < fileEntries.length; i++) {
                    PlistValue next = fileEntries[i];
                    if (next instanceof PlistDict) {
                        PlistDict fileEntry = (PlistDict) next;
                        // Get file type
                        PlistValue fileTypeValue = fileEntry.get("FileType");
                        if (fileTypeValue == null) {
                            continue;
                        }
                        String fileType = fileTypeValue.toString();
                        if (fileType == null) {
                            continue;
                        }

                        String fileName;
                        // Folder entries are never checked against seenFileNames, so duplicate
                        // folder names each become an attachment.
                        if (KotlinHelpers.areEqual(fileType, "public.folder")) {
                            PlistValue folderNameValue = fileEntry.get("FileName");
                            if (folderNameValue == null) {
                                continue;
                            }
                            String folderName = folderNameValue.toString();
                            if (folderName == null) {
                                continue;
                            }

                            TextAttachmentBuilder folderBuilder = new TextAttachmentBuilder(
                                    folderName);
                            folderBuilder.offset = fileId;
                            FolderAttachment folderAttachment = new FolderAttachment(fileId,
                                    folderBuilder.text, null, 0L);
                            folderAttachments.add(folderAttachment);
                            fileId++;
                        } else {
                            PlistValue fileNameValue = fileEntry.get("FileName");
                            if (fileNameValue == null) {
                                continue;
                            }
                            fileName = fileNameValue.toString();
                            if (fileName == null) {
                                continue;
                            }

                            // Bundle entries are renamed by their FileSubType: the base name from
                            // nameWithoutExtension plus heic, dng, jpg or png, with jpg for any
                            // other subtype. An entry without FileSubType is dropped.
                            if (KotlinHelpers.areEqual(fileType, "com.apple.private.live-photo-bundle")) {
                                PlistValue subTypeValue = fileEntry.get("FileSubType");
                                if (subTypeValue == null) {
                                    continue;
                                }
                                String subType = subTypeValue.toString();
                                if (subType == null) {
                                    continue;
                                }

                                String ext;
                                switch (subType) {
                                    case "public.heic":
                                        ext = "heic";
                                        break;
                                    case "com.adobe.raw-image":
                                        ext = "dng";
                                        break;
                                    case "public.jpeg":
                                        ext = "jpg";
                                        break;
                                    case "public.png":
                                        ext = "png";
                                        break;
                                    default:
                                        ext = "jpg";
                                        break;
                                }
                                String baseName = ChannelOpener.nameWithoutExtension(fileName);
                                fileName = baseName + "." + ext;
                            } else if (KotlinHelpers.areEqual(fileType, "com.apple.notes.airdrop.document")) {
                                String baseName = ChannelOpener.nameWithoutExtension(fileName);
                                if (baseName == null) {
                                    baseName = "note";
                                }
                                fileName = baseName.concat(".txt");
                            }

                            // Duplicates are checked on the renamed name, so two bundles with the
                            // same base name and subtype collapse into one, and the dropped entry
                            // consumes no id.
                            if (!seenFileNames.add(fileName)) {
                                continue;
                            }

                            Long fileSize;
                            // Bundle sizes are a fixed 4,000,000 whatever FileSize says. Other
                            // entries use FileSize unless it is negative or absent, in which case
                            // 10,000,000 is used; for example, a FileSize of -1 becomes
                            // 10,000,000.
                            if (KotlinHelpers.areEqual(fileType, "com.apple.private.live-photo-bundle")) {
                                fileSize = 4000000L;
                            } else {
                                PlistNumber fileSizeValue = (PlistNumber) fileEntry.get("FileSize");
                                if (fileSizeValue != null) {
                                    fileSize = fileSizeValue.value();
                                    if (fileSize.longValue() <= -1L) {
                                        fileSize = null;
                                    }
                                } else {
                                    fileSize = null;
                                }
                            }
                            if (fileSize == null) {
                                fileSize = 10000000L;
                            }
                            boolean isLivePhoto = KotlinHelpers.areEqual(fileType,
                                    "com.apple.private.live-photo-bundle");
                            boolean isMark = KotlinHelpers.areEqual(fileType, "com.apple.notes.airdrop.document");

                            FileAttachmentBuilder attachmentBuilder = new FileAttachmentBuilder(
                                    fileName);
                            attachmentBuilder.offset = fileId;

                            int attachmentType;
                            // Image formats and the bundle type map to 1, video types to 2, the
                            // m4a type to 4, the note and PDF types to 5, the contact types to 6,
                            // and everything else to 0.
                            switch (fileType) {
                                case "public.jpeg":
                                case "public.heic":
                                case "public.heif":
                                case "public.avif":
                                case "public.png":
                                case "org.webmproject.webp":
                                case "com.adobe.raw-image":
                                case "com.apple.private.live-photo-bundle":
                                    attachmentType = 1;
                                    break;
                                case "public.video":
                                case "public.mpeg-4":
                                case "com.apple.quicktime-movie":
                                    attachmentType = 2;
                                    break;
                                case "com.apple.m4a-audio":
                                    attachmentType = 4;
                                    break;
                                case "com.apple.notes.airdrop.document":
                                case "com.adobe.pdf":
                                    attachmentType = 5;
                                    break;
                                case "public.vcard":
                                case "public.contact":
                                    attachmentType = 6;
                                    break;
                                default:
                                    attachmentType = 0;
                                    break;
                            }
                            attachmentBuilder.type = attachmentType;
                            attachmentBuilder.size = fileSize;

                            String mimeType;
                            if (KotlinHelpers.areEqual(fileType, "com.apple.private.live-photo-bundle")) {
                                // FileSubType was already required for this entry during renaming,
                                // so this lookup sees the same non-null value.
                                PlistValue subTypeValue = fileEntry.get("FileSubType");
                                if (subTypeValue == null) {
                                    throw new IllegalStateException(
                                            "Required value was null.");
                                }
                                String subType = subTypeValue.toString();
                                DocumentFiles instance = DocumentFiles.instance;
                                // MIME types come from the DocumentFiles table, keyed by subtype
                                // for bundles and by file type otherwise, with
                                // application/octet-stream for unknown keys.
                                mimeType = (String) DocumentFiles.mimeTypes.get(subType);
                                if (mimeType == null) {
                                    mimeType = "application/octet-stream";
                                }
                            } else {
                                DocumentFiles instance = DocumentFiles.instance;
                                mimeType = (String) DocumentFiles.mimeTypes.get(fileType);
                                if (mimeType == null) {
                                    mimeType = "application/octet-stream";
                                }
                            }
                            attachmentBuilder.mimeType = mimeType;
                            attachmentBuilder.existingSize = 0L;
                            attachmentBuilder.totalBytes = 0L;
                            attachmentBuilder.isDirectory = false;

                            // Build the attachment
                            FileAttachment fileAttachment = attachmentBuilder.build();
                            AttachmentItem attachmentItem = new AttachmentItem(isLivePhoto,
                                    isMark, fileAttachment, null, null, null);
                            fileAttachments.add(attachmentItem);
                            fileId++;
                        }
                    }
                }
            }

            List textItems = new ArrayList();
            PlistValue itemsValue = askRequest.get("Items");
            if (itemsValue != null && (itemsValue instanceof PlistArray)) {
                PlistValue[] items = ((PlistArray) itemsValue).items;
                int index = 0;
                // Each Items element becomes a text attachment whose text, uri and file name are
                // its string form and whose size is that string's length in characters.
                while (index < items.length) {
                    String text = items[index].toString();
                    TextAttachmentBuilder attachmentCopier = new TextAttachmentBuilder(text);
                    attachmentCopier.offset = fileId;
                    attachmentCopier.type = 1;
                    attachmentCopier.size = text.length();
                    attachmentCopier.uri = text;
                    attachmentCopier.fileName = text;

                    // Build the attachment
                    textItems.add(attachmentCopier.build());
                    index++;
                    fileId++;
                }
            }

            ShareContent shareContent;
            // Content exists if any of the three lists has an element; an ask with none is
            // answered 401.
            if (!textItems.isEmpty() || !fileAttachments.isEmpty()
                    || !folderAttachments.isEmpty()) {
                shareContent = new ShareContent(fileAttachments, textItems, folderAttachments,
                        10);
            } else {
                shareContent = null;
            }

            if (shareContent == null) {
                ((LogBuilder) ReceiveProvider.logger.atWarning().withSiteId(738))
                        .log("Failed to create content from Ask request.");
                if (DebugFlags.isVerboseLogging()) {
                    ((LogBuilder) ReceiveProvider.logger.atDebug().withSiteId(739))
                            .log("ASK response status: 401");
                }
                responseWriter.sendStatus(401);
                return;
            }

            // SenderModelName is read again here with the same fallback, independently of the
            // AskRequest built earlier.
            PlistValue deviceModelValue = askRequest.get("SenderModelName");
            String deviceModelName;
            if (deviceModelValue == null) {
                deviceModelName = null;
            } else {
                deviceModelName = deviceModelValue.toString();
            }
            if (deviceModelName == null) {
                deviceModelName = "iPhone";
            }

            int deviceType;
            // An exact match on the fallback literal, or any unmatched name, gives 1; an exact
            // match on the second literal gives 2; a name starting with the third prefix gives 3.
            if (KotlinHelpers.areEqual(deviceModelName, "iPhone")) {
                deviceType = 1;
            } else if (KotlinHelpers.areEqual(deviceModelName, "iPad")) {
                deviceType = 2;
            } else if (HttpUtils.startsWith(deviceModelName, "Mac", false)) {
                deviceType = 3;
            } else {
                deviceType = 1;
            }

            // The DeviceMetadata name comes from the AskRequest field, and the device type from
            // the model-name test above.
            final String deviceName = askRequest2.localDeviceName;
            DeviceMetadata deviceDo = new DeviceMetadata(deviceType, deviceName);

            String transferId2 = askRequest2.transferId;
            DestinationDir transferType2;

            // A sender-supplied id becomes a DvzipTransferId; without one, the key is a
            // CpioTransferId built from the sender's IP address.
            if (transferId2 != null) {
                transferType2 = new DvzipTransferId(transferId2);
            } else {
                transferType2 = new CpioTransferId(endpointIdentifier.inetAddress);
            }

            LogBuilder logBuilder = (LogBuilder) ReceiveProvider.logger.atDebug().withSiteId(733);
            // The address is masked before logging, as in the log lines at the top of the method.
            String senderId = Companion.maskIpv6Address(endpointIdentifier.toString());
            logBuilder.log("Incoming transfer from %s: id=%d", senderId, requestId);

            // Get external downloads directory
            File downloadsDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS);
            // The results of mkdirs and mkdir are ignored, so the space check below runs on
            // whatever path results.
            if (!downloadsDir.exists()) {
                downloadsDir.mkdirs();
            }
            // The subfolder name comes from pendingConfig and is created inside the public
            // downloads directory.
            String targetFolder = (String) transferManager.pendingConfig.getValue();
            // Subfolder inside the downloads directory
            File storageDir = new File(downloadsDir, targetFolder);
            if (!storageDir.exists()) {
                storageDir.mkdir();
            }

            DocumentFiles instance = DocumentFiles.instance;

            // Getting free space on the device storage
            String freeSpacepath = storageDir.getPath();
            // StatFs is queried on the subfolder, so the figures reflect the volume that holds it.
            StatFs stat = new StatFs(freeSpacepath);
            BigDecimal blockSize = BigDecimal.valueOf(stat.getBlockSizeLong());
            BigDecimal availableBlocks = BigDecimal.valueOf(stat.getAvailableBlocksLong());
            // Free bytes are block size times available blocks, computed in BigDecimal so the
            // product cannot overflow a long.
            BigDecimal freeSpace = blockSize.multiply(availableBlocks);

            // Requires 2.5 times the declared total: for example, 10,000,000 bytes of content
            // needs at least 25,000,000 free, so 4,096-byte blocks with 6,000 available
            // (24,576,000 bytes) would be rejected with 401.
            BigDecimal requiredSpace = shareContent.totalSize.multiply(new BigDecimal(2.5));
            boolean haveEnoughSpace = freeSpace.compareTo(requiredSpace) >= 0;

            if (!haveEnoughSpace) {
                LogBuilder logBuilder2 = (LogBuilder) ReceiveProvider.logger.atWarning().withSiteId(736);
                logBuilder2.log(
                        "Not enough space on the receiver. Rejecting incoming transfer.");
                if (DebugFlags.isVerboseLogging()) {
                    LogBuilder logBuilder3 = (LogBuilder) ReceiveProvider.logger.atDebug().withSiteId(737);
                    logBuilder3.log("ASK response status: 401");
                }
                responseWriter.sendStatus(401);
                return;
            }

            ConcurrentHashMap transferStates2 = transferManager.getActiveTransfers();

            // Check if the transfer ID is already in use
            TransferState existingState = (TransferState) transferStates2.putIfAbsent(
                    transferType2, TransferState.NOT_ACCEPTED);

            // putIfAbsent reserves the key atomically. Null means the key was free and is now
            // NOT_ACCEPTED, NEW_WORKFLOW means a leftover entry that is taken over, and any other
            // state is answered with 500.
            if (existingState != null && existingState != TransferState.NEW_WORKFLOW) {
                // ID already in use - reject the new transfer
                LogBuilder re = (LogBuilder) ReceiveProvider.logger.atWarning().withSiteId(734);
                re.log("TransferId %s already in use. Rejecting incoming transfer.",
                        (Object) transferType2);
                if (DebugFlags.isVerboseLogging()) {
                    LogBuilder re2 = (LogBuilder) ReceiveProvider.logger.atDebug().withSiteId(735);
                    re2.log("ASK response status: 500");
                }
                responseWriter.sendStatus(500);
                return;
            }
            // Overwrites NEW_WORKFLOW with NOT_ACCEPTED so the reservation looks the same as a
            // fresh one.
            if (existingState == TransferState.NEW_WORKFLOW) {
                // Take over an ID left in the NEW_WORKFLOW state
                transferManager.getActiveTransfers().put(transferType2, TransferState.NOT_ACCEPTED);
            }
            // runBlocking holds the calling thread until the start coroutine for this key
            // completes, so it finishes before the target is published below.
            CoroutinesKt.runBlocking(new CoroutineName("rcv_prov.start_tx"),
                    new ActionCoroutine(transferManager, transferType2, endpointIdentifier, null, 4));

            // Created with capacity argument Integer.MAX_VALUE and handed both to the update job
            // and to TransferData.
            ChannelUnion channel = KotlinHelpers.newChannel(Integer.MAX_VALUE, 0, 6);
            Function2 transferCallback;
            // The callback is forwarded only when ActivationFlags is enabled; otherwise the update
            // job and the target both get null.
            if (ActivationFlags.isEnabled()) {
                transferCallback = transferManager.transferCallback;
            } else {
                transferCallback = null;
            }
            CoroutineScope coroutineScope = transferManager.scope;
            Job job = CoroutinesKt.launch(coroutineScope, new CoroutineName("rcv_prov.tx_upd"), 0,
                    new ActionCoroutine(channel, (Continuation2) transferCallback, transferManager, null, 5), 2);
            // The accepted path sends no status here; the writer is passed to AskResponder and
            // ResponseCallback instead.
            AskResponder askResponder = new AskResponder(transferManager, transferType2,
                    responseWriter, localDeviceName, endpointIdentifier, shareContent,
                    requestId, null);
            ResponseCallback responseCallback = new ResponseCallback(responseWriter, transferManager, 3, null);
            // TransferData ties the reserved key to the responders, the update channel and the
            // job.
            TransferData transferData2 = new TransferData(transferType2, askResponder,
                    responseCallback, null, channel, job);
            IncompleteShareContent shareData = new IncompleteShareContent(shareContent,
                    transferData2);
            // Same gate as transferCallback, so initiatedByRemote equals transferCallback in both
            // cases.
            Function2 initiatedByRemote = true != ActivationFlags.isEnabled() ? null : transferCallback;
            TransferMetadata transferMetadata = new TransferMetadataBuilder(1000).build();
            ShareTargetInfo shareTargetInfo = new ShareTargetInfo(requestId, endpointIdentifier, deviceDo, shareData,
                    true, 0, transferMetadata, initiatedByRemote);
            MutableState mutableState = transferManager.serverHandle;
            Object oldValue;
            Map newValue;
            // Atomically add the new target to the map
            do {
                // Each retry rebuilds the new map from the latest value, so a concurrent update
                // between the read and compareAndSet is not lost.
                oldValue = mutableState.getValue();
                newValue = CoroutineUtils.plus((Map) oldValue, new Pair(requestId, shareTargetInfo));
            } while (!mutableState.compareAndSet(oldValue, newValue));
            // Launched after the target is stored in serverHandle and not awaited, so handleAsk
            // returns while the job runs.
            CoroutinesKt.launch(coroutineScope, null, 0,
                    new DeviceCommandJob(transferManager, requestId, null, 1, null), 3);
            return;
        }
        ((LogBuilder) ReceiveProvider.logger.atSevere().withSiteId(727))
                .log("Failing ask request: invalid request.");
        // Verbose logs name which precondition failed; both can be logged for one request.
        if (DebugFlags.isVerboseLogging()) {
            ((LogBuilder) ReceiveProvider.logger.atDebug().withSiteId(728))
                    .log("ASK response status: 401");
            if (askRequest == null) {
                ((LogBuilder) ReceiveProvider.logger.atDebug().withSiteId(731))
                        .log("ASK request is null");
            }
            if (localDeviceName == null) {
                ((LogBuilder) ReceiveProvider.logger.atDebug().withSiteId(729))
                        .log("Failing ask request: localDeviceName is null");
            }
        }
        // Invalid requests always get 401, whether or not verbose logging is on.
        responseWriter.sendStatus(401);
    }
}
