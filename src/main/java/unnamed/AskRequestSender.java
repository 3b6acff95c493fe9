/*
 * Builds and posts an ASK request describing one share to a receiver found through NsdServiceInfo,
 * and reports the outcome as a SendResult. a makes a fresh copy through c and runs b on it; the
 * copy carries the same fields plus the new continuation and scope. b works in two states. In
 * state 0 it derives the endpoint, assembles a dictionary of sender details plus link, file, text
 * and folder entries, serializes it with NsdSendProvider.readBodyBytes and hands the POST to
 * httpClient. In any later state it takes obj as the response. A missing endpoint or an
 * IOException yields FAILED, a timeout TIMED_OUT or FAILED, and a response SUCCESS or REJECTED.
 */
package unnamed;

import android.net.nsd.NsdServiceInfo;
import android.os.Build;

import com.google.android.gms.nearby.sharing.TextAttachment;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

final class AskRequestSender extends dqu implements dsc {
    final NsdServiceInfo serviceInfo;
    final NsdSendProvider client;
    final String computerName;
    final ShareContent request;
    final String transferId;
    final eky httpClient;
    /**
     * Starts at 0. b sets it to 1 just before awaiting the HTTP call, so the next run of b on this
     * instance skips building and treats its argument as the response.
     */
    int state;
    /**
     * Assigned only by c, from its first argument.
     */
    private Object scope;

    public AskRequestSender(NsdServiceInfo serviceInfo, NsdSendProvider client, String computerName, ShareContent request, String transferId, eky httpClient, dqd continuation) {
        super(2, continuation);
        this.serviceInfo = serviceInfo;
        this.client = client;
        this.computerName = computerName;
        this.request = request;
        this.transferId = transferId;
        this.httpClient = httpClient;
    }

    @Override
    public final Object a(Object o, Object o2) {
        dqd continuation = c((dwn) o, (dqd) o2);
        doq unit = doq.a;
        // b always runs on the copy returned by c, never on the instance a was called on, and
        // starts with doq.a as its input.
        return ((AskRequestSender) continuation).b(unit);
    }

    @Override
    public final Object b(Object obj) {
        Object coroutineSingletons = dqj.COROUTINE_SUSPENDED;
        Object response;
        try {
            if (this.state == 0) {
                cqn.aN(obj);
                dwn coroutineScope = (dwn) this.scope;
                cly logger = NsdSendProvider.log;
                ((cmf) logger.b().I(553)).o("Sending ASK request");
                // There are two early exits, both FAILED before any request is sent: the service
                // info yields no URL, or dtb.aj returns null for it. Both log the same message.
                String serverUrl = MimeUtils.getServerUrl(this.serviceInfo);
                if (serverUrl == null) {
                    ((cmf) logger.g().I(554))
                            .o("Cannot send ask request because serverUrl is null.");
                    return SendResult.FAILED;
                }
                eku endpoint = dtb.aj(serverUrl);
                if (endpoint == null) {
                    ((cmf) logger.g().I(554))
                            .o("Cannot send ask request because serverUrl is null.");
                    return SendResult.FAILED;
                }
                String str = this.computerName;
                ShareContent shareContent = this.request;
                String str2 = this.transferId;
                // endpoint2, derived from endpoint with "Ask", is the target passed to
                // applyEndpointHeaders and printed by debug logging.
                eku endpoint2 = endpoint.h().a("Ask").b();
                AskRequest askRequest =
                        new AskRequest(str2, str, Objects.requireNonNull(Build.MODEL));
                adl dVar = new adl();
                dVar.l("ConvertMediaFormats", Boolean.FALSE);
                adl transferIdEntry = new adl();
                transferIdEntry.l("id", askRequest.transferId);
                dVar.g("TransferID", transferIdEntry);
                dVar.l("SenderID", chh.aB(dth.a.bT()).hex());
                dVar.l("SenderComputerName", askRequest.localDeviceName);
                dVar.l("SenderModelName", askRequest.localModelName);
                // This BundleID is only a default; the block after the folder entries may replace
                // it.
                dVar.l("BundleID", "com.apple.finder");
                Iterable<TextAttachment> iterable = shareContent.urlAttachments;
                ArrayList<TextAttachment> arrayList = new ArrayList<>();
                for (TextAttachment next : iterable) {
                    // Only URL attachments whose b equals 1 are kept, and the a value of each kept
                    // one goes into Items.
                    if (next.b == 1) {
                        arrayList.add(next);
                    }
                }
                Collection arrayList2 =
                        new ArrayList(cqn.ah(arrayList));
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    arrayList2.add(((TextAttachment) it.next()).a);
                }
                dVar.l("Items", arrayList2);
                adl transferType = new adl();
                // TransferType gets exactly one key. With at least one kept URL it is links; with
                // none it is files, even when no file entries exist.
                if (!arrayList2.isEmpty()) {
                    transferType.g("links", new adl());
                } else {
                    transferType.g("files", new adl());
                }
                dVar.g("TransferType", transferType);
                // Each MoseyTextAttachment here becomes a plain-text file entry, and its file may be null.
                Iterable<MoseyTextAttachment> iterable3 = shareContent.textAttachments;
                Collection<File> arrayList4 =
                        new ArrayList<>(cqn.ah(iterable3));
                for (MoseyTextAttachment next2 : iterable3) {
                    arrayList4.add(next2.file);
                }
                Set linkedHashSet = new LinkedHashSet();
                Iterable<AttachmentItem> iterable4 = shareContent.fileAttachments;
                Collection fileEntries = new ArrayList(cqn.ah(iterable4));

                // Each file attachment is typed from its name via DocumentFiles.fileTypeOf. Its
                // bundleId joins the insertion-ordered set that later decides BundleID, and
                // duplicates collapse.
                for (AttachmentItem attachment : iterable4) {
                    String name = attachment.fileName;
                    FileTypeInfo fileInfo = DocumentFiles
                            .fileTypeOf(name);
                    String str3 = fileInfo.uti;
                    String str4 = fileInfo.bundleId;
                    linkedHashSet.add(str4);
                    adl dVar3;
                    // A live photo is sent as a directory entry. FileName and FileBomPath use
                    // MimeUtils.getBaseName plus ".pvt", FileSize is 0, and the looked-up uti
                    // moves to FileSubType while FileType is fixed.
                    if (attachment.isLivePhoto) {
                        dVar3 = new adl();
                        dVar3.l("ConvertMediaFormats", 0);
                        dVar3.l("FileIsDirectory", Boolean.TRUE);
                        String n = MimeUtils.getBaseName(name);
                        dVar3.l("FileName",
                                String.valueOf(n).concat(".pvt"));
                        dVar3.l("FileType", "com.apple.private.live-photo-bundle");
                        dVar3.l("FileSubType", str3);
                        dVar3.l("FileSize", 0);
                        dVar3.l("FileBomPath",
                                "./" + MimeUtils.getBaseName(name) + ".pvt");
                        dVar3.l("ShouldConvertMediaFormats",
                                Boolean.FALSE);
                    } else {
                        // An ordinary file keeps its name, uses the looked-up uti as FileType,
                        // takes the attachment's own size, and gets a path of "./" plus the name.
                        dVar3 = new adl();
                        dVar3.l("ConvertMediaFormats", 0);
                        dVar3.l("FileIsDirectory", Boolean.FALSE);
                        dVar3.l("FileName", name);
                        dVar3.l("FileType", str3);
                        dVar3.l("FileSize", attachment.size);
                        dVar3.l("FileBomPath",
                                "./".concat(String.valueOf(name)));
                        dVar3.l("ShouldConvertMediaFormats",
                                Boolean.FALSE);
                    }
                    fileEntries.add(dVar3);
                }
                Collection textEntries =
                        new ArrayList(cqn.ah(arrayList4));

                // A null file still yields an entry. Its FileName and FileSize are null, and
                // FileBomPath is "./null" because String.valueOf of a null reference gives "null".
                for (File attachmentFile : arrayList4) {
                    adl dVar3 = new adl();
                    dVar3.l("ConvertMediaFormats", 0);
                    dVar3.l("FileIsDirectory", Boolean.FALSE);
                    Object obj3 = null;
                    String name;
                    if (attachmentFile != null) {
                        name = attachmentFile.getName();
                    } else {
                        name = null;
                    }
                    dVar3.l("FileName", name);
                    dVar3.l("FileType", "public.plain-text");
                    if (attachmentFile != null) {
                        obj3 = Long.valueOf(attachmentFile.length());
                    }
                    dVar3.l("FileSize", obj3);
                    dVar3.l("FileBomPath",
                            "./".concat(String.valueOf(attachmentFile != null ? attachmentFile.getName() : null)));
                    dVar3.l("ShouldConvertMediaFormats",
                            Boolean.FALSE);
                    textEntries.add(dVar3);
                }
                // Files is set here only when file or text entries exist; the folder step below
                // may still set it.
                Collection allFileEntries = cqn.Z(fileEntries, textEntries);
                if (!allFileEntries.isEmpty()) {
                    dVar.l("Files", allFileEntries);
                }

                Iterable<MoseyFileAttachmentGroup> iterable5 = shareContent.fileAttachmentGroups;
                Collection arrayList10 =
                        new ArrayList(cqn.ah(iterable5));
                // Each group becomes a directory entry named after its parentFolder, with size 0,
                // a fixed folder type and a path of "./" plus that name.
                for (MoseyFileAttachmentGroup moseyFileAttachmentGroup : iterable5) {
                    adl dVar3 = new adl();
                    String str5 = moseyFileAttachmentGroup.parentFolder;
                    dVar3.l("FileName", str5);
                    dVar3.l("FileIsDirectory", Boolean.TRUE);
                    dVar3.l("FileSize", 0);
                    dVar3.l("FileType", "public.folder");
                    dVar3.l("FileBomPath",
                            "./" + String.valueOf(str5));
                    dVar3.l("ShouldConvertMediaFormats",
                            Boolean.FALSE);
                    arrayList10.add(dVar3);
                }
                // Folder entries follow the file entries
                if (!arrayList10.isEmpty()) {
                    // When any group exists, Files is set again from allFileEntries together with
                    // the folder entries, so the key appears even with no file or text entries.
                    dVar.l("Files", cqn.Z(allFileEntries, arrayList10));
                }
                // allText takes precedence over allFiles. For example, two attachments with the
                // same bundleId leave a set of size 1, so BundleID is taken from that set through
                // cqn.V. Two different ids leave size 2, and the default stays.
                if (shareContent.allText) {
                    dVar.l("BundleID", "com.apple.mobilenotes");
                } else if (shareContent.allFiles && linkedHashSet.size() == 1) {
                    dVar.l("BundleID",
                            cqn.V(linkedHashSet));
                }
                if (ConfigFlags.isDebugLoggingEnabled()) {
                    ((cmf) logger.d().I(574))
                            .z("Creating ASK request to %s with params: %s", endpoint2,
                                    dVar.k());
                }
                // The serialized dictionary goes out as application/octet-stream. Unlike DISCOVER,
                // this request asks for keep-alive.
                eld body = dtb.ag(NsdSendProvider.readBodyBytes(dVar),
                        dtb
                                .ah("application/octet-stream"));
                ela aVar = new ela();
                NsdSendProvider.applyEndpointHeaders(aVar, endpoint2);
                elb httpRequest = new elb(aVar.c("POST", body).a("Content-Type",
                        "application/octet-stream").a(
                        "Connection", "keep-alive").a("Accept", "*/*").a("User-Agent",
                        "AirDrop/1.0").a("Accept-Language", "en-us").a(
                        "Accept-Encoding", "br, gzip, deflate"));
                emn call = this.httpClient.a(httpRequest);
                // state must be 1 before the await. If awaitResult returns the suspension marker,
                // b returns it, and the later resumption must land in the else branch.
                this.state = 1;
                response = SharedHelpers.awaitResult(call, this);
                if (response == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } else {
                // Resumed with the result of the HTTP call
                cqn.aN(obj);
                response = obj;
            }
            // The response is handled as a Closeable. dsr.x is called with it on both the normal
            // and the throwing path, and gets the throwable when one escaped.
            Closeable closeable = (Closeable) response;
            SendResult sendResult;
            try {
                elf response2 = (elf) closeable;
                byte[] d2 = response2.g.d();
                if (ConfigFlags.isDebugLoggingEnabled()) {
                    ((cmf) NsdSendProvider.log.d().I(557))
                            .p("ASK response status: %s",
                                    response2.d);
                    if (d2 != null) {
                        try {
                            // A body that does not parse as a plist is logged as hex instead; a
                            // parse failure never changes the result.
                            ado plist = MimeUtils.parsePlist(d2);
                            ((cmf) NsdSendProvider.log.d().I(558))
                                    .r("ASK response body: %s", plist.n());
                        } catch (Exception e12) {
                            cmf logApi = (cmf) NsdSendProvider.log.d().I(559);
                            logApi.r("ASK response body (raw hex): %s", chh.aB(d2).hex());
                        }
                    }
                }
                response2.close();
                // Only p decides the outcome: true gives SUCCESS and false gives REJECTED. The
                // body is not inspected.
                if (response2.p) {
                    sendResult = SendResult.SUCCESS;
                } else {
                    sendResult = SendResult.REJECTED;
                }
            } catch (Throwable th2) {
                dsr.x(closeable, th2);
                throw th2;
            }
            dsr.x(closeable, null);
            return sendResult;
        } catch (SocketTimeoutException e8) {
            ((cmf) ((cmf) NsdSendProvider.log.g()).g(e8).I(555))
                    .o("Socket timed out sending ASK request");
            // This catch precedes the IOException one because SocketTimeoutException is an
            // IOException. A null message gives TIMED_OUT. Otherwise, dtb.L on the message with
            // "failed to connect" picks FAILED when it returns true and TIMED_OUT when it returns
            // false.
            String message = e8.getMessage();
            return (message == null || !dtb.L(message, "failed to connect",
                    false)) ? SendResult.TIMED_OUT : SendResult.FAILED;
        } catch (IOException e9) {
            ((cmf) ((cmf) NsdSendProvider.log.g()).g(e9).I(556))
                    .o("Error sending ASK request");
            // Any other IOException, whether from sending or from reading the response, becomes
            // FAILED.
            return SendResult.FAILED;
        }
    }

    @Override
    public final dqd c(Object obj, dqd continuation) {
        // Copies every constructor field, leaves state at 0, and stores obj as scope.
        AskRequestSender askRequestSender =
                new AskRequestSender(this.serviceInfo, this.client, this.computerName, this.request,
                        this.transferId, this.httpClient, continuation);
        askRequestSender.scope = obj;
        return askRequestSender;
    }
}
