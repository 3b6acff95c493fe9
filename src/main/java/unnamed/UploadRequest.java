/*
 * Streams the shared content to a receiver's upload endpoint and maps the outcome to a
 * MediaResult. invokeSuspend follows the same two-state pattern as the ask request. State 0 builds
 * a request whose body is an AttachmentArchiveWriter over the content, byte counter and client,
 * sets state 1 and awaits the call. A resume with state 1 takes the response from its argument.
 * The response is closed at once and gives SUCCESS or CANCELLED. Failures are sorted into
 * MEDIA_UNAVAILABLE for permission problems and FAILED for other I/O errors, and other exception
 * types are rethrown.
 */
package unnamed;

import android.net.nsd.NsdServiceInfo;

import java.io.Closeable;
import java.io.IOException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

final class UploadRequest extends CoroutineImpl implements SuspendPredicate2 {
    /**
     * 0 before sending and 1 while waiting for the response. It is set just before await, so a
     * resumed call skips building the request.
     */
    int state;
    private Object scope;

    final NsdServiceInfo serviceInfo;
    final NsdDiscoveryManager client;
    final ShareContent request;
    final ByteCounter fileSource;
    final NsdTarget httpClient;

    public UploadRequest(NsdServiceInfo serviceInfo, NsdDiscoveryManager client, ShareContent request, ByteCounter fileSource, NsdTarget httpClient, Continuation continuation) {
        super(2, continuation);
        this.serviceInfo = serviceInfo;
        this.client = client;
        this.request = request;
        this.fileSource = fileSource;
        this.httpClient = httpClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        try {
            Object response;
            if (this.state == 0) {
                CoroutineUtilsKt.bL(result);
                ((LogApi) NsdDiscoveryManager.logger.b().F(551)).n("Sending UPLOAD request");
                String serverUrl = StreamReader.getServerUrl(this.serviceInfo);
                // A missing URL, or one for which Q returns null, returns FAILED before the body
                // object is created.
                if (serverUrl == null) {
                    ((LogApi) NsdDiscoveryManager.logger.g().F(552)).n("Cannot send upload request because serverUrl is null.");
                    return MediaResult.FAILED;
                }
                HttpUrl baseUrl = CoroutineUtils.Q(serverUrl);
                if (baseUrl == null) {
                    ((LogApi) NsdDiscoveryManager.logger.g().F(552)).n("Cannot send upload request because serverUrl is null.");
                    return MediaResult.FAILED;
                }
                NsdDiscoveryManager client = this.client;
                ShareContent content = this.request;
                ByteCounter fileSource = this.fileSource;
                HttpUrl uploadUrl = baseUrl.h().a("Upload").b();
                // The body object is handed the client as well as the content and the byte
                // counter, so the writer has the same shared objects this coroutine was given.
                RequestBody requestBody = new AttachmentArchiveWriter(content, fileSource, client);
                RequestBuilder builder = new RequestBuilder();
                NsdDiscoveryManager.applyUrl(builder, uploadUrl);
                // The Content-Type header takes the body's a() value. TotalBytes announces
                // content.totalSize up front, while the body itself goes out chunked, which under
                // HTTP carries no Content-Length.
                Request uploadRequest = builder.d(requestBody)
                        .a("Content-Type", String.valueOf(requestBody.a()))
                        .a("Connection", "keep-alive")
                        .a("User-Agent", "AirDrop/1.0")
                        .a("TotalBytes", String.valueOf(content.totalSize.longValue()))
                        .a("Transfer-Encoding", "chunked")
                        .a("Accept-Encoding", "identity")
                        .e();
                RealCall call = new RealCall(this.httpClient, uploadRequest);
                // Setting state to 1 before await means a suspended call resumes straight into the
                // response handling below.
                this.state = 1;
                response = WifiHelper.await(call, this);
                if (response == suspended) {
                    return suspended;
                }
            } else {
                CoroutineUtilsKt.bL(result);
                response = result;
            }

            Closeable closeable = (Closeable) response;
            MediaResult uploadResult;
            try {
                Response uploadResponse = (Response) closeable;
                // The response is closed before a() is checked, and nothing from its body is read.
                // a() true returns SUCCESS and false returns CANCELLED, each with its own log
                // line.
                uploadResponse.close();
                if (uploadResponse.a()) {
                    ((LogApi) NsdDiscoveryManager.logger.e().F(557)).n("UPLOAD response: SUCCESS");
                    uploadResult = MediaResult.SUCCESS;
                } else {
                    ((LogApi) NsdDiscoveryManager.logger.e().F(556)).n("UPLOAD response: CANCELLED");
                    uploadResult = MediaResult.CANCELLED;
                }
            } catch (Throwable t) {
                // On failure the response goes to FileUtils.o with the error before the error is
                // rethrown. The normal path makes the same call with null.
                FileUtils.o(closeable, t);
                throw t;
            }
            FileUtils.o(closeable, null);
            return uploadResult;
        } catch (SecurityException e) {
            ((LogApi) ((LogApi) NsdDiscoveryManager.logger.g()).g(e).F(553)).n("Error sending UPLOAD request");
            // A SecurityException thrown directly maps to MEDIA_UNAVAILABLE, not FAILED.
            return MediaResult.MEDIA_UNAVAILABLE;
        } catch (Exception e) {
            // Exceptions other than IOException are rethrown unchanged, so only I/O failures are
            // mapped to a result here.
            if (!(e instanceof IOException)) {
                throw e;
            }
            // Permission problems while reading the shared media surface as IOExceptions
            if (!(e.getCause() instanceof SecurityException)) {
                // An IOException counts as a permission problem when its cause is a
                // SecurityException or its message matches either literal through v. For example,
                // a message containing "Failed to open file descriptor for uri" gives
                // MEDIA_UNAVAILABLE, while an ordinary connection error gives FAILED.
                String message = e.getMessage();
                if (message == null || !CoroutineUtilsKt.v(message, "canceled due to java.lang.SecurityException")) {
                    String detail = e.getMessage();
                    if (detail == null || !CoroutineUtilsKt.v(detail, "Failed to open file descriptor for uri")) {
                        ((LogApi) ((LogApi) NsdDiscoveryManager.logger.g()).g(e).F(555)).n("Error sending UPLOAD request");
                        return MediaResult.FAILED;
                    }
                }
            }
            ((LogApi) ((LogApi) NsdDiscoveryManager.logger.g()).g(e).F(554)).n("SecurityException sending UPLOAD request");
            // Reached only when one of the three permission checks above matched.
            return MediaResult.MEDIA_UNAVAILABLE;
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Makes a fresh copy for the scope and continuation and runs it immediately with Unit.a,
        // starting in state 0.
        Continuation created = create(scope, (Continuation) continuation);
        Unit unit = Unit.a;
        return ((UploadRequest) created).invokeSuspend(unit);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // Copies every captured argument into the new instance, so each run keeps its own state
        // and scope.
        UploadRequest task = new UploadRequest(serviceInfo, client, request, fileSource, httpClient, continuation);
        task.scope = scope;
        return task;
    }
}
