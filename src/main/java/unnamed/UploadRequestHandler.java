/*
 * Receives an uploaded archive over HTTP and hands it to the ReceiveProvider. a() wires the
 * connection: body chunks go into a pipe, which is bounded only when the upload-buffer limit
 * setting is on. The socket and request each get a completion callback, and receiveUpload reads
 * the pipe's other end. receiveUpload checks the Content-Type, TransferID and TotalBytes headers
 * and finds the share target matching both the transfer id and the sender. It moves that transfer
 * from ACCEPTED to IN_PROGRESS, then launches a ReceiveJob and records it on the entry. Rejections
 * reply 400 for bad headers and 500 for state problems.
 */
package unnamed;

import android.os.Environment;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class UploadRequestHandler implements djd {

    public static final cmg logger = cmg.k("com/google/android/mosey/http/InputStreamHttpServerRequestCallback");
    
    /**
     * Shared provider whose transfer map, state table, scope and folder name both receiving and
     * cancelling read and update.
     */
    ReceiveProvider transferManager;

    public UploadRequestHandler(ReceiveProvider transferManager) {
        this.transferManager = transferManager;
    }

    @Override
    public final void a(diw request, diz response) {
        ((cmf) logger.b().I(263))
                .z("Request: %s %s", ((diy) request).r, Companion.maskIpv6Address(((dis) request).f));
        // The sender address comes from the connection's underlying socket, not from any header;
        // both receiving and cancelling identify the sender by it.
        dfv socket = (dfv) ((diy) request).o;
        dfp baseSocket = (dfp) socket.b;
        InetSocketAddress address = baseSocket.a;
        EmitterBody requestBody = (EmitterBody) ((diy) request).s;

        // With the limit flag on, the pipe holds at most the configured upload buffer size;
        // otherwise the cap is Long.MAX_VALUE. Side g receives incoming data and side h is read by
        // receiveUpload.
        eqv bufferPipe = new eqv(SettingsHolder.INSTANCE.bK().limitUploadBuffer() ? FeatureFlags.INSTANCE.bK().uploadBufferSize() : Long.MAX_VALUE);
        eqc bufferSink = chh.aw(bufferPipe.g);
        
        // Callback kind 1 holds this handler and the address; the kind 0 callback below holds the
        // sink and the response instead.
        baseSocket.i = new RequestCompletionCallback(this, address, 1);

        // Each chunk of the request body goes to UploadDataCallback together with the pipe's sink
        // and the socket.
        requestBody.a.m(new UploadDataCallback(bufferSink, socket));
        
        RequestCompletionCallback completionCallback = new RequestCompletionCallback(bufferSink, response, 0);
        ((dgk) request).a = completionCallback;

        // Replies go through HttpResponseCallback kind 1, which can only send status codes;
        // calling writeBody on it throws.
        receiveUpload(address, chh.ax(bufferPipe.h), new HttpResponseCallback(response, 1), request);
    }

    /**
     * Cancels the transfer whose share target is a LegacyTargetIdentifier at this address. It
     * takes the first such entry and clears the state for its transfer id. It then launches
     * EntryCleanupCoroutine with an error reason. It logs and returns early when no matching entry
     * or no transfer id exists.
     */
    protected final void cancelRequest(InetSocketAddress address) {
        ReceiveProvider transferManager = this.transferManager;
        Iterator shareTargetInfoEntryIterator = ((Map) transferManager.transferMap.b()).entrySet().iterator();
        Object shareTargetInfoEntry;
        TargetIdentifier targetIdentifier;

        // Look for the share target whose sender address matches
        do {
            // Identifiers that are not LegacyTargetIdentifier are skipped; running out of entries
            // leaves shareTargetInfoEntry null.
            if (!shareTargetInfoEntryIterator.hasNext()) {
                shareTargetInfoEntry = null;
                break;
            }
            shareTargetInfoEntry = shareTargetInfoEntryIterator.next();
            targetIdentifier = ((ShareTargetInfo) ((Map.Entry) shareTargetInfoEntry).getValue()).targetIdentifier;
        } while (!(targetIdentifier instanceof LegacyTargetIdentifier)
                || !dsr.f(((LegacyTargetIdentifier) targetIdentifier).inetAddress, address));

        Map.Entry entry = (Map.Entry) shareTargetInfoEntry;
        if (entry == null) {
            ((cmf) ReceiveProvider.logger.g().I(685)).o("Unable to cancel request. Sender is null.");
            return;
        }

        TransferData transferData = ((IncompleteShareContent) ((ShareTargetInfo) entry.getValue()).shareData).transferData;
        // The entry's transferType serves as the transfer id; it stays null when the entry has no
        // TransferData.
        DestinationDir transferId = null;
        if (transferData != null) {
            transferId = transferData.transferType;
        }
        if (transferId == null) {
            ((cmf) ReceiveProvider.logger.g().I(684)).o("Unable to cancel request. TransferId is null.");
            return;
        }

        // A missing state entry is only logged, and cancellation continues.
        if (transferManager.transferStates().remove(transferId) == null) {
            ((cmf) ReceiveProvider.logger.g().I(683)).r("Could not clear %s status.", transferId);
        }

        int errorReason;
        // Status 1021 is the case logged as already cancelling and maps to error reason 1009; any
        // other status maps to 1018.
        if (((ShareTargetInfo) entry.getValue()).transferMetadata.status == 1021) {
            ((cmf) ReceiveProvider.logger.b().I(682)).o("Transfer is already cancelling.");
            errorReason = 1009;
        } else {
            errorReason = 1018;
        }
        dwr.O(transferManager.scope, null, 0, new EntryCleanupCoroutine(transferManager, entry, errorReason, null), 3);
    }

    /**
     * Checks the upload's headers, claims the matching accepted transfer and starts a ReceiveJob
     * that reads body into the download folder. On the success path no status is sent here; the
     * response is handed to ReceiveJob instead.
     */
    protected final void receiveUpload(InetSocketAddress address, eqd body, ResponseWriter response, diw request) {

        // Wraps the socket address so it can be compared by dsr.f with each share target's
        // identifier.
        LegacyTargetIdentifier sender = new LegacyTargetIdentifier(address);
        SwitchingSupplier requestSource = new SwitchingSupplier(request, 0);
        // A case-insensitive TreeMap lets header lookups such as Content-Type match any casing,
        // e.g. content-type.
        TreeMap map = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        map.putAll(((diy) request).n.a);
        List contentTypeValues = (List) map.get("Content-Type");
        String contentType = null;
        // If the header is absent or cqn.W yields null, contentType stays null and the request
        // reaches the 400 branch at the bottom.
        if (contentTypeValues != null) { contentType = (String) cqn.W(contentTypeValues); }
        int format;
        
        if (contentType != null) {
            // The hash only selects a case; equals then confirms it, so a different string sharing
            // one of these hashes still gets 400.
            switch (contentType.hashCode()) {
                case -1248325150: // "application/zip"
                    if (contentType.equals("application/zip")) {
                        format = ArchiveFormat.ZIP;
                    } else {
                        ((cmf) ReceiveProvider.logger.f().I(748)).r("Unsupported content type: %s", contentType);
                        response.sendStatus(400);
                        return;
                    }
                    break;
                case 1154326567: // "application/x-cpio"
                    if (contentType.equals("application/x-cpio")) {
                        format = ArchiveFormat.CPIO;
                    } else {
                        ((cmf) ReceiveProvider.logger.f().I(748)).r("Unsupported content type: %s", contentType);
                        response.sendStatus(400);
                        return;
                    }
                    break;
                case 1425503739: // "application/x-dvzip"
                    if (contentType.equals("application/x-dvzip")) {
                        format = ArchiveFormat.DVZIP;
                    } else {
                        ((cmf) ReceiveProvider.logger.f().I(748)).r("Unsupported content type: %s", contentType);
                        response.sendStatus(400);
                        return;
                    }
                    break;
                default:
                    ((cmf) ReceiveProvider.logger.f().I(748)).r("Unsupported content type: %s", contentType);
                    response.sendStatus(400);
                    return;
            }
            
            // Only CPIO and ZIP uploads may omit TransferID; DVZIP requires the header.
            boolean isCpioOrZip = (format == ArchiveFormat.CPIO || format == ArchiveFormat.ZIP);
            DestinationDir transferId = null;
            
            List transferIdValues = (List) map.get("TransferID");
            String transferIdHeader;
            if (transferIdValues != null && (transferIdHeader = (String) cqn.W(transferIdValues)) != null) {
                // A header value always wins, even for CPIO or ZIP; e.g. a ZIP sent with
                // TransferID abc is keyed by DvzipTransferId("abc") rather than by address.
                transferId = new DvzipTransferId(transferIdHeader);
            } else {
                if (isCpioOrZip) {
                    // Without a header the transfer is identified by the sender's address
                    InetSocketAddress senderAddress = sender.inetAddress;
                    transferId = new CpioTransferId(senderAddress);
                } else {
                    ((cmf) ReceiveProvider.logger.g().I(749)).o("TransferID is missing.");
                    response.sendStatus(400);
                    return;
                }
            }
            
            String totalBytesHeader = null;
            List totalBytesValues = (List) map.get("TotalBytes");
            if (totalBytesValues != null) totalBytesHeader = (String) cqn.W(totalBytesValues);
            if (totalBytesHeader == null) {
                ((cmf) ReceiveProvider.logger.g().I(750)).o("TotalBytes is missing.");
                response.sendStatus(400);
                return;
            }
            
            ReceiveProvider receiveProvider = this.transferManager;
            // A non-numeric or out-of-range TotalBytes gets a 400 reply.
            long totalBytes;
            try {
                // A negative value such as -5 parses and is accepted as is.
                totalBytes = Long.parseLong(totalBytesHeader);
            } catch (NumberFormatException e) {
                response.sendStatus(400);
                return;
            }
            // Picks the first share target whose transfer id value equals transferId.value() and
            // whose identifier equals sender; an entry without TransferData compares with null.
            Iterator it = ((Map) receiveProvider.transferMap.b()).entrySet().iterator();
            Map.Entry entry = null;
            while (true) {
                if (!it.hasNext()) break;
                Object obj = it.next();
                Map.Entry candidate = (Map.Entry) obj;
                TransferData data = ((IncompleteShareContent) ((ShareTargetInfo) candidate.getValue()).shareData).transferData;
                Object candidateId = data != null ? data.transferType.value() : null;
                if (dsr.f(candidateId, transferId.value()) && dsr.f(((ShareTargetInfo) candidate.getValue()).targetIdentifier, sender)) {
                    entry = (Map.Entry) obj;
                    break;
                }
            }
            if (entry == null) {
                ((cmf) ReceiveProvider.logger.g().I(756)).o("Share target entry is missing.");
                response.sendStatus(500);
                return;
            }

            // replace succeeds only when the current state is exactly ACCEPTED; an id that is
            // absent or in any other state has its state entry removed and gets 500.
            if (!receiveProvider.transferStates().replace(transferId, TransferState.ACCEPTED, TransferState.IN_PROGRESS)) {
                receiveProvider.transferStates().remove(transferId);
                response.sendStatus(500);
                ((cmf) ReceiveProvider.logger.f().I(755)).r("Failed receiving files. %s was not accepted", transferId);
                return;
            }
            
            long longValue = ((Number) entry.getKey()).longValue();
            ShareTargetInfo target = (ShareTargetInfo) entry.getValue();
            cly logGroup = ReceiveProvider.logger;
            ((cmf) logGroup.e().I(751)).r("Receiving upload for %s", transferId);
            
            // Any status other than 1005 gets 500; the IN_PROGRESS state set just above is left in
            // place.
            if (target.transferMetadata.status != 1005) {
                response.sendStatus(500);
                ((cmf) logGroup.f().I(754)).o("Failed receiving files. Transfer not in progress");
                return;
            }

            // Files land in a folder named by downloadFolderName inside the public Downloads
            // directory; both directories are created when absent.
            File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            if (!downloadsDir.exists()) {
                downloadsDir.mkdirs();
            }
            ecl folderName = receiveProvider.downloadFolderName;
            File file = new File(downloadsDir, (String) folderName.b());
            if (!file.exists()) {
                file.mkdir();
            }
            TransferData transferData = ((IncompleteShareContent) target.shareData).transferData;
            if (transferData == null) {
                ((cmf) logGroup.f().I(753)).r("Cannot receive upload, transfer data for %s is missing.", transferId);
                response.sendStatus(500);
                // Missing TransferData also launches DeviceCommandJob for this entry's key,
                // besides the 500 reply.
                dwr.O(receiveProvider.scope, null, 0, new DeviceCommandJob(receiveProvider, longValue, null, 0), 3);
                return;
            }
            
            // A stored receiveUploadJob means an upload is already under way for this entry, so a
            // second one is refused.
            if (transferData.receiveUploadJob != null) {
                response.sendStatus(500);
                ((cmf) logGroup.f().I(752)).o("Failed receiving files. Transfer already in progress");
                return;
            }

            // ReceiveJob gets the id, target, size, format, body, folder, request source, response
            // and sender; the returned job handle is stored on the entry below.
            JobUnion uploadJob = dwr.O(receiveProvider.scope, new dwm("rcv_prov.rx_upload"), 0,
                    new ReceiveJob(transferId, target, totalBytes, format, body, receiveProvider, file, requestSource, response, longValue, sender, null), 2);

            // Store the upload job on the current share target entry
            ecn transferMapFlow = receiveProvider.transferMapFlow;
            Object oldState;
            Map newMap;
            // Retry loop: rebuild newMap from the latest state until transferMapFlow.e(oldState,
            // newMap) returns true, so a concurrent change between read and write forces another
            // pass instead of being overwritten.
            do {
                oldState = transferMapFlow.b();
                newMap = (Map) oldState;
                Long key = longValue;
                ShareTargetInfo current = (ShareTargetInfo) newMap.get(key);
                // If the entry vanished meanwhile, the map is written back unchanged and the job
                // is not recorded.
                if (current != null) {
                    IncompleteShareContent content = (IncompleteShareContent) current.shareData;
                    TransferData currentData = content.transferData;
                    TransferData updatedData;
                    if (currentData != null) {
                        // Only the upload job changes; the other five TransferData fields are
                        // carried over.
                        updatedData = new TransferData(currentData.transferType, currentData.onAccept, currentData.onReject,
                                uploadJob, currentData.transferUpdateChannel, currentData.transferUpdateJob);
                    } else {
                        updatedData = null;
                    }
                    ShareTargetInfo updated = ShareTargetInfo.copy(current, new IncompleteShareContent(content.content, updatedData), null, 247);
                    newMap = cqn.I(newMap, new doj(key, updated));
                }
            } while (!transferMapFlow.e(oldState, newMap));
            
        } else {
            ((cmf) ReceiveProvider.logger.f().I(748)).r("Unsupported content type: %s", contentType);
            // Reached when no Content-Type value was found; a missing content type is rejected
            // like an unsupported one.
            response.sendStatus(400);
        }
    }

    /**
     * Leaves transferManager null; it must be assigned before a() or cancelRequest runs, since
     * both dereference it.
     */
    public UploadRequestHandler() {}
}
