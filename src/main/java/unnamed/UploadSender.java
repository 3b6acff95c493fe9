/*
 * Coroutine body that sends one share to a network-discovered peer as a single HTTP POST and
 * reports an UploadResult. On its first run it resolves the peer's server URL, builds a chunked
 * request whose body is written by AttachmentArchiveWriter, and suspends on the HTTP client. On
 * resumption it reads the response to choose SUCCESS or CANCELLED. A missing URL gives FAILED, and
 * lost access to the shared media, whether thrown directly or wrapped in an IOException, gives
 * MEDIA_UNAVAILABLE.
 */
package unnamed;

import android.net.nsd.NsdServiceInfo;

import java.io.Closeable;
import java.io.IOException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

final class UploadSender extends SuspendLambda implements Function2 {
    int label;
    private Object scope;
    final NsdServiceInfo serviceInfo;
    final NsdSendProvider controller;
    final ShareContent content;
    final dry callback;
    final String transferId;
    final eky httpClient;

    public UploadSender(NsdServiceInfo serviceInfo, NsdSendProvider controller, ShareContent content, dry callback, String transferId, eky httpClient, Continuation completion) {
        super(2, completion);
        this.serviceInfo = serviceInfo;
        this.controller = controller;
        this.content = content;
        this.callback = callback;
        this.transferId = transferId;
        this.httpClient = httpClient;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Each invocation runs on a fresh instance made by create, so label starts at 0 and the
        // scope is set.
        return ((UploadSender) continuation).invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        try {
            // Label 0 is the first entry. Any other label means the HTTP call has resumed and obj
            // holds its response or failure.
            if (this.label == 0) {
                CollectionUtils.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                cly log = NsdSendProvider.log;
                ((cmf) log.b().I(562)).o("Sending UPLOAD request");
                String serverUrl = MimeUtils.getServerUrl(this.serviceInfo);
                // A missing or unparseable server URL ends the upload as FAILED before any request
                // is made.
                if (serverUrl == null) {
                    ((cmf) log.g().I(563)).o("Cannot send upload request because serverUrl is null.");
                    return UploadResult.FAILED;
                }
                eku parseUrl = StringUtils.parseUrl(serverUrl);
                if (parseUrl == null) {
                    ((cmf) log.g().I(563)).o("Cannot send upload request because serverUrl is null.");
                    return UploadResult.FAILED;
                }
                NsdSendProvider nsdSendProvider = this.controller;
                ShareContent shareContent = this.content;
                dry predicate = this.callback;
                String str = this.transferId;
                // A null content or transfer id throws NullPointerException, which neither catch
                // below handles, so it escapes invokeSuspend.
                shareContent.getClass();
                str.getClass();
                eku build = parseUrl.h().a("Upload").b();
                AttachmentArchiveWriter attachmentArchiveWriter = new AttachmentArchiveWriter(shareContent, predicate, nsdSendProvider);
                ela requestBuilder = new ela();
                NsdSendProvider.applyEndpointHeaders(requestBuilder, build);
                // label is set before awaiting so that a resumption skips request building and
                // goes straight to reading the response.
                this.label = 1;
                // The body is streamed by the archive writer with chunked encoding, and the
                // expected total is sent separately as TotalBytes, which needs totalSize to be
                // non-null.
                obj = SharedHelpers.awaitResult(this.httpClient.a(new elb(requestBuilder.c("POST", attachmentArchiveWriter).a("Content-Type", String.valueOf(attachmentArchiveWriter.a())).a("Connection", "keep-alive").a("User-Agent", "AirDrop/1.0").a("TotalBytes", String.valueOf(shareContent.totalSize.longValue())).a("Transfer-Encoding", "chunked").a("Accept-Encoding", "identity").a("TransferID", str))), this);
                // When the client suspends, the marker is returned and this method runs again
                // later with the response.
                if (obj == suspended) {
                    return suspended;
                }
            } else {
                CollectionUtils.throwOnFailure(obj);
            }
            Closeable closeable = (Closeable) obj;
            UploadResult uploadResult;
            try {
                elf response = (elf) closeable;
                // The response is closed at once; only its p flag decides the result, true giving
                // SUCCESS and false giving CANCELLED.
                response.close();
                if (response.p) {
                    ((cmf) NsdSendProvider.log.e().I(568)).o("UPLOAD response: SUCCESS");
                    uploadResult = UploadResult.SUCCESS;
                } else {
                    ((cmf) NsdSendProvider.log.e().I(567)).o("UPLOAD response: CANCELLED");
                    uploadResult = UploadResult.CANCELLED;
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } catch (Throwable th2) {
                    // Closes the response with the pending error attached as suppressed before
                    // rethrowing.
                    Closeables.closeSuppressed(closeable, th);
                    throw th2;
                }
            }
            Closeables.closeSuppressed(closeable, null);
            return uploadResult;
        } catch (SecurityException e) {
            ((cmf) ((cmf) NsdSendProvider.log.g()).g(e).I(564)).o("Error sending UPLOAD request");
            // A SecurityException thrown directly maps to MEDIA_UNAVAILABLE.
            return UploadResult.MEDIA_UNAVAILABLE;
        } catch (IOException e2) {
            // Lost access to the shared media can surface as a wrapped or reworded IOException.
            if (!(e2.getCause() instanceof SecurityException)) {
                String message = e2.getMessage();
                if (message == null || !StringUtils.contains(message, "canceled due to java.lang.SecurityException", false)) {
                    String message2 = e2.getMessage();
                    if (message2 == null || !StringUtils.contains(message2, "Failed to open file descriptor for uri", false)) {
                        ((cmf) ((cmf) NsdSendProvider.log.g()).g(e2).I(566)).o("Error sending UPLOAD request");
                        return UploadResult.FAILED;
                    }
                }
            }
            ((cmf) ((cmf) NsdSendProvider.log.g()).g(e2).I(565)).o("SecurityException sending UPLOAD request");
            return UploadResult.MEDIA_UNAVAILABLE;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies all constructor values into a new instance and stores the scope argument, which
        // invoke then runs.
        UploadSender uploadSender = new UploadSender(serviceInfo, controller, content, callback, transferId, httpClient, continuation);
        uploadSender.scope = obj;
        return uploadSender;
    }
}
