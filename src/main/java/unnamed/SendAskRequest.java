/*
 * Builds and sends the ask request that offers a set of shared items to a receiver, then maps the
 * reply to a ConnectionResult. invokeSuspend is a two-state machine. With state 0 it fills a
 * Dictionary with sender details plus Items and Files lists for text snippets, files, live photos,
 * text files and folders, encodes it, and awaits the call through WifiHelper.await. With state 1
 * it resumes with the response as its input. Either way the response is then closed and its status
 * gives SUCCESS or REJECTED. A socket timeout, a connect failure or another IOException gives
 * TIMED_OUT or FAILED. invoke and create start a fresh copy per call.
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
import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

final class SendAskRequest extends CoroutineImpl implements SuspendPredicate2 {
    /**
     * 0 means nothing has been sent yet. It is set to 1 just before awaiting, so a resume skips
     * the building step.
     */
    int state;
    private Object scope;

    final NsdServiceInfo serviceInfo;
    final NsdDiscoveryManager client;
    final String senderName;
    final ShareContent request;
    final NsdTarget httpClient;

    public SendAskRequest(NsdServiceInfo serviceInfo, NsdDiscoveryManager client, String senderName, ShareContent request, NsdTarget httpClient, Continuation continuation) {
        super(2, continuation);
        this.serviceInfo = serviceInfo;
        this.client = client;
        this.senderName = senderName;
        this.request = request;
        this.httpClient = httpClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Shared true value for FileIsDirectory on both live photo and folder entries.
        Boolean isDirectory = true;
        try {
            Object response;
            if (this.state == 0) {
                CoroutineUtilsKt.bL(result);
                ((LogApi) NsdDiscoveryManager.logger.b().F(542)).n("Sending ASK request");
                String serverUrl = StreamReader.getServerUrl(this.serviceInfo);
                // A missing URL, or one for which Q returns null, returns FAILED with the same log
                // before any parameters are built.
                if (serverUrl == null) {
                    ((LogApi) NsdDiscoveryManager.logger.g().F(543)).n("Cannot send ask request because serverUrl is null.");
                    return ConnectionResult.FAILED;
                }
                HttpUrl baseUrl = CoroutineUtils.Q(serverUrl);
                if (baseUrl == null) {
                    ((LogApi) NsdDiscoveryManager.logger.g().F(543)).n("Cannot send ask request because serverUrl is null.");
                    return ConnectionResult.FAILED;
                }
                String senderName = this.senderName;
                ShareContent content = this.request;
                HttpUrl askUrl = baseUrl.h().a("Ask").b();
                AskParams askParams = new AskParams(content, senderName);

                Dictionary params = new Dictionary();
                params.l("SenderID", CoroutineUtilsKt.cg(DeviceIdentity.instance.idBytes()).d());
                params.l("SenderComputerName", askParams.senderName);
                // This BundleID is only the default; the checks after the folder entries may
                // overwrite it.
                params.l("BundleID", "com.apple.finder");
                params.l("ConvertMediaFormats", false);
                params.l("SenderModelName", Build.MODEL);

                ShareContent shared = askParams.content;

                // Plain text snippets are sent as "Items"
                Iterable textAttachments = shared.textAttachments;
                ArrayList plainTexts = new ArrayList<>();
                // Only attachments whose b is 1 are kept. For example, three attachments with b
                // values 1, 2 and 1 add two strings to Items, and the other one is not sent here.
                for (Object attachment : textAttachments) {
                    if (((TextAttachment) attachment).b == 1) {
                        plainTexts.add(attachment);
                    }
                }
                Collection items = new ArrayList<>(CoroutineUtilsKt.aZ(plainTexts));
                Iterator iterator = plainTexts.iterator();
                while (iterator.hasNext()) {
                    items.add(((TextAttachment) iterator.next()).a_2);
                }
                // Items is left out entirely rather than sent as an empty list. Files follows the
                // same rule further down.
                if (!items.isEmpty()) {
                    params.l("Items", items);
                }

                Iterable textFiles = shared.textFiles;
                // Text files are only collected at this point. Their entries are built after the
                // regular file entries.
                ArrayList fileList = new ArrayList<>(CoroutineUtilsKt.aZ(textFiles));
                for (TextAttachmentWrapper wrapper : (Iterable<TextAttachmentWrapper>) textFiles) {
                    fileList.add(wrapper.file);
                }

                // The set keeps one copy of each file type's bundle id, in insertion order. Its
                // size decides the BundleID override below.
                Set bundleIds = new LinkedHashSet<>();
                Iterable files = shared.files;
                Collection fileEntries = new ArrayList<>(CoroutineUtilsKt.aZ(files));
                for (FileAttachmentWrapper attachment : (Iterable<FileAttachmentWrapper>) files) {
                    String path = attachment.path;
                    FileTypeInfo typeInfo = FileHelper.getTypeInfo(path);
                    String fileType = typeInfo.type;
                    bundleIds.add(typeInfo.bundleId);
                    Dictionary entry;
                    // Besides the bundle name, a live photo entry reports size 0 and keeps the
                    // detected file type as FileSubType. The name comes from nameWithoutExtension
                    // plus .pvt, used as FileName and, behind ./, as FileBomPath.
                    if (attachment.isLivePhoto) {
                        // Live photos are announced as a .pvt bundle directory
                        entry = new Dictionary();
                        Integer zero = 0;
                        entry.l("ConvertMediaFormats", zero);
                        entry.l("FileIsDirectory", isDirectory);
                        entry.l("FileName", String.valueOf(StreamReader.nameWithoutExtension(path)).concat(".pvt"));
                        entry.l("FileType", "com.apple.private.live-photo-bundle");
                        entry.l("FileSubType", fileType);
                        entry.l("FileSize", zero);
                        entry.l("FileBomPath", "./" + StreamReader.nameWithoutExtension(path) + ".pvt");
                        entry.l("ShouldConvertMediaFormats", false);
                    } else {
                        entry = new Dictionary();
                        entry.l("ConvertMediaFormats", 0);
                        Boolean notDirectory = false;
                        entry.l("FileIsDirectory", notDirectory);
                        entry.l("FileName", path);
                        entry.l("FileType", fileType);
                        entry.l("FileSize", attachment.size);
                        entry.l("FileBomPath", "./".concat(String.valueOf(path)));
                        entry.l("ShouldConvertMediaFormats", notDirectory);
                    }
                    fileEntries.add(entry);
                }

                Collection textEntries = new ArrayList<>(CoroutineUtilsKt.aZ(fileList));
                // A null file gives a null FileName and FileSize. Every text file entry is typed
                // as plain text whatever its name.
                for (File file : (ArrayList<File>) fileList) {
                    Dictionary entry = new Dictionary();
                    entry.l("ConvertMediaFormats", 0);
                    Boolean notDirectory = false;
                    entry.l("FileIsDirectory", notDirectory);
                    String name;
                    if (file != null) {
                        name = file.getName();
                    } else {
                        name = null;
                    }
                    entry.l("FileName", name);
                    entry.l("FileType", "public.plain-text");
                    entry.l("FileSize", file != null ? Long.valueOf(file.length()) : null);
                    entry.l("FileBomPath", "./".concat(String.valueOf(file != null ? file.getName() : null)));
                    entry.l("ShouldConvertMediaFormats", notDirectory);
                    textEntries.add(entry);
                }

                // The regular and text file entries are combined by aQ. Files is set only when the
                // combination is not empty.
                Collection allFiles = CoroutineUtilsKt.aQ(fileEntries, textEntries);
                if (!allFiles.isEmpty()) {
                    params.l("Files", allFiles);
                }

                Iterable folders = shared.folders;
                Collection folderEntries = new ArrayList<>(CoroutineUtilsKt.aZ(folders));
                // Folders report size 0 and use their name as FileName and, behind ./, as
                // FileBomPath.
                for (FolderAttachment folder : (Iterable<FolderAttachment>) folders) {
                    Dictionary entry = new Dictionary();
                    String name = folder.name;
                    entry.l("FileName", name);
                    entry.l("FileIsDirectory", isDirectory);
                    entry.l("FileSize", 0);
                    entry.l("FileType", "public.folder");
                    entry.l("FileBomPath", "./".concat(name));
                    entry.l("ShouldConvertMediaFormats", false);
                    folderEntries.add(entry);
                }
                // This puts "Files" again, so when folders are shared the folder entries are
                // appended after the file list built above.
                if (!folderEntries.isEmpty()) {
                    params.l("Files", CoroutineUtilsKt.aQ(allFiles, folderEntries));
                }

                // Precedence: fromNotes always wins. Otherwise keepSourceBundleId applies only
                // when the regular files yield exactly one bundle id. For example, two files of
                // the same type give a set of size 1 and that id replaces the default, while two
                // different types, or no files at all, keep the default.
                if (shared.fromNotes) {
                    params.l("BundleID", "com.apple.mobilenotes");
                } else if (shared.keepSourceBundleId && bundleIds.size() == 1) {
                    params.l("BundleID", CoroutineUtilsKt.aM(bundleIds));
                }

                // The full parameter dump is built only when debug logging is enabled.
                if (FeatureFlags.isDebugLoggingEnabled()) {
                    ((LogApi) NsdDiscoveryManager.logger.d().F(565))
                            .x("Creating ASK request to %s with params: %s", askUrl, params.k());
                }

                ByteString body = NsdDiscoveryManager.toBinaryPlist(params);
                MediaType mediaType = CoroutineUtils.O("application/octet-stream");
                ByteStringRequestBody requestBody = new ByteStringRequestBody(mediaType, body);
                RequestBuilder builder = new RequestBuilder();
                NsdDiscoveryManager.applyUrl(builder, askUrl);
                Request httpRequest = builder.d(requestBody)
                        .a("Content-Type", "application/octet-stream")
                        .a("Connection", "keep-alive")
                        .a("Accept", "*/*")
                        .a("User-Agent", "AirDrop/1.0")
                        .a("Accept-Language", "en-us")
                        .a("Accept-Encoding", "br, gzip, deflate")
                        .e();
                RealCall call = new RealCall(this.httpClient, httpRequest);
                // state must be 1 before await. If the call suspends, the next invokeSuspend
                // enters the else branch with the response as its result. If await returns at
                // once, the code falls through with the response directly.
                this.state = 1;
                response = WifiHelper.await(call, this);
                if (response == suspended) {
                    return suspended;
                }
            } else {
                // Resumed path: the value passed in is the awaited response.
                CoroutineUtilsKt.bL(result);
                response = result;
            }

            Closeable closeable = (Closeable) response;
            ConnectionResult askResult;
            try {
                Response askResponse = (Response) closeable;
                ResponseBody responseBody = askResponse.g;
                byte[] bytes;
                if (responseBody != null) {
                    // The body bytes are read before closing because the debug logging below needs
                    // them. The returned result does not depend on them.
                    bytes = responseBody.c();
                } else {
                    bytes = null;
                }
                if (FeatureFlags.isDebugLoggingEnabled()) {
                    ((LogApi) NsdDiscoveryManager.logger.d().F(546)).o("ASK response status: %s", askResponse.d);
                    if (bytes != null) {
                        // A body that does not parse is still logged in raw form and does not
                        // change the result.
                        try {
                            PropertyListValue parsed = ProcessUtil.g(bytes);
                            ((LogApi) NsdDiscoveryManager.logger.d().F(547)).q("ASK response body: %s", parsed.n());
                        } catch (Exception parseError) {
                            ((LogApi) NsdDiscoveryManager.logger.d().F(548))
                                    .q("ASK response body (raw hex): %s", CoroutineUtilsKt.cg(bytes).d());
                        }
                    }
                }
                askResponse.close();
                // The response is closed before a() is read. a() true gives SUCCESS and false
                // gives REJECTED.
                askResult = askResponse.a() ? ConnectionResult.SUCCESS : ConnectionResult.REJECTED;
            } catch (Throwable t) {
                // On failure the response goes to FileUtils.o with the error before the error is
                // rethrown. The normal path makes the same call with null.
                FileUtils.o(closeable, t);
                throw t;
            }
            FileUtils.o(closeable, null);
            return askResult;
        } catch (SocketTimeoutException e) {
            ((LogApi) ((LogApi) NsdDiscoveryManager.logger.g()).g(e).F(544)).n("Socket timed out sending ASK request");
            // This catch comes before the IOException catch because SocketTimeoutException is a
            // subclass of it. A message matched by v against "failed to connect" counts as FAILED.
            // Anything else, including a null message, counts as TIMED_OUT.
            String message = e.getMessage();
            return message != null && CoroutineUtilsKt.v(message, "failed to connect")
                    ? ConnectionResult.FAILED
                    : ConnectionResult.TIMED_OUT;
        } catch (IOException e) {
            ((LogApi) ((LogApi) NsdDiscoveryManager.logger.g()).g(e).F(545)).n("Error sending ASK request");
            // Any other IOException, from building the request to reading the reply, gives FAILED.
            // Exceptions of other types propagate.
            return ConnectionResult.FAILED;
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Makes a fresh copy for the scope and continuation and runs it immediately with Unit.a,
        // starting in state 0.
        Continuation created = create(scope, (Continuation) continuation);
        Unit unit = Unit.a;
        return ((SendAskRequest) created).invokeSuspend(unit);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // Copies every captured argument into the new instance, so its state starts at 0 and is
        // independent of this one.
        SendAskRequest task = new SendAskRequest(serviceInfo, client, senderName, request, httpClient, continuation);
        task.scope = scope;
        return task;
    }
}
