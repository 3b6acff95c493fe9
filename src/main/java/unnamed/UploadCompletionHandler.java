/*
 * Runs when an upload ends, with the terminal Throwable, or null on success. Cancellation closes
 * the socket and deletes the received files. A size-limit failure or any other Exception goes
 * through sendFailureAndCleanup, which sends HTTP 500, closes the connection, may delete the files
 * and reports status. Success sends HTTP 200. Every path that completes its handling then runs an
 * ActionCoroutine on dyl.a. If the handling itself throws, that coroutine still runs and the
 * throwable is rethrown afterwards. stateLabel records the step to resume at after a suspension.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

final class UploadCompletionHandler extends dqu implements dsd {
    int stateLabel;
    Object pendingError;
    final DestinationDir transferId;
    final drn socket;
    /**
     * Uri entries of the files received so far; they are deleted on cancellation and on failures
     * that request deletion.
     */
    final List uris;
    final ReceiveProvider manager;
    final ResponseWriter responder;
    final eqd connection;
    /**
     * Passed as the id argument to reportStatusToOthers.
     */
    final long timeoutMillis;
    final TargetIdentifier session;

    public UploadCompletionHandler(DestinationDir destinationDir, drn socket, List uris, ReceiveProvider manager, ResponseWriter responseWriter, eqd connection, long timeoutMillis, TargetIdentifier targetIdentifier, dqd continuation) {
        super(3, continuation);
        this.transferId = destinationDir;
        this.socket = socket;
        this.uris = uris;
        this.manager = manager;
        this.responder = responseWriter;
        this.connection = connection;
        this.timeoutMillis = timeoutMillis;
        this.session = targetIdentifier;
    }

    /**
     * Every step runs even if an earlier one fails. An IOException from sending 500 or from
     * closing is logged and skipped. The returned value is reportStatusToOthers' result, which the
     * caller compares to COROUTINE_SUSPENDED.
     */
    private static final Object sendFailureAndCleanup(ResponseWriter responseWriter, eqd connection, drn socket, List uris, ReceiveProvider receiveProvider, long timeoutMillis, boolean deleteFiles, dqd continuation) {
        try {
            // the callee declares no checked exception; this lets the handler below compile
            if (false) {
                throw (IOException) null;
            }
            responseWriter.sendStatus(500);
        } catch (IOException ioException) {
            cmf log = ReceiveProvider.logger.g().g(ioException).I(674);
            log.o("Failed to send response");
        }
        try {
            // If close throws, socket.a() still runs in the finally block.
            try {
                connection.close();
            } finally {
                socket.a();
            }
        } catch (IOException ioException2) {
            cmf log2 = ReceiveProvider.logger.g().g(ioException2).I(673);
            log2.o("Failed to close socket");
        }
        // false keeps the files in uris on disk; only the size-limit path with limit B on passes
        // false.
        if (deleteFiles) {
            Iterator iterator = uris.iterator();
            while (iterator.hasNext()) {
                Uri uri = (Uri) iterator.next();
                cmf log3 = ReceiveProvider.logger.b().I(672);
                log3.r("Deleting file: %s", uri);
                ContentResolverCompat.deleteUri(receiveProvider.context, uri);
            }
        }
        return ReceiveProvider.reportStatusToOthers(receiveProvider, timeoutMillis, 1_007, continuation);
    }

    @Override
    public final Object a(Object collector, Object pendingError, Object continuation) {
        eaz coroutineScope2 = (eaz) collector;
        Throwable cause = (Throwable) pendingError;
        dqd continuation2 = (dqd) continuation;
        UploadCompletionHandler completionHandler = new UploadCompletionHandler(this.transferId, this.socket, this.uris, this.manager, this.responder, this.connection, this.timeoutMillis, this.session, continuation2);
        completionHandler.pendingError = cause;
        return completionHandler.b(doq.a);
    }

    @Override
    public final Object b(Object obj) {
        try {
            Object coroutineSuspended = dqj.COROUTINE_SUSPENDED;
            // resumes the state machine at the step recorded in stateLabel
            int label = this.stateLabel;
            cleanupAfterSuccess: {
                Object throwable;
                cleanupAfterError: {
                    if (label != 0) {
                        // Steps 1–3 follow a sendFailureAndCleanup call, 4 follows the final
                        // ActionCoroutine, and any other value (5) rethrows the throwable saved
                        // before the error-path coroutine.
                        if (label != 1 && label != 2 && label != 3) {
                            if (label != 4) {
                                throwable = this.pendingError;
                                cqn.aN(obj);
                                throw (Throwable) throwable;
                            }
                            cqn.aN(obj);
                            return doq.a;
                        }
                        try {
                            cqn.aN(obj);
                            break cleanupAfterSuccess;
                        } catch (Throwable throwable2) {
                            throwable = throwable2;
                        }
                    } else {
                        cqn.aN(obj);
                        Object cause = this.pendingError;
                        boolean isLimitBEnabled;
                        try {
                            // Cancellation neither sends an HTTP response nor reports status; it
                            // only releases the socket and deletes the files before the final
                            // step.
                            if (cause instanceof CancellationException) {
                                cly logger = ReceiveProvider.logger;
                                cmf log = logger.e().g((Throwable) cause).I(670);
                                log.r("Upload for %s explicitly cancelled.", this.transferId);
                                this.socket.a();
                                Iterator iterator = this.uris.iterator();
                                while (iterator.hasNext()) {
                                    Uri uri = (Uri) iterator.next();
                                    cmf log2 = logger.b().I(671);
                                    log2.r("Deleting file: %s", uri);
                                    ContentResolverCompat.deleteUri(this.manager.context, uri);
                                }
                                break cleanupAfterSuccess;
                            }
                            // The size-limit case is handled apart from the general Exception
                            // branch so that limit B can decide whether the files are deleted.
                            if (!(cause instanceof SizeLimitExceededException)) {
                                if (cause instanceof Exception) {
                                    cmf logBuilder4 = ReceiveProvider.logger.f().g((Throwable) cause).I(668);
                                    logBuilder4.o("Failed receiving files");
                                    ResponseWriter responseWriter2 = this.responder;
                                    eqd connection2 = this.connection;
                                    drn socket3 = this.socket;
                                    List list3 = this.uris;
                                    ReceiveProvider provider3 = this.manager;
                                    long timeout3 = this.timeoutMillis;
                                    this.stateLabel = 3;
                                    if (UploadCompletionHandler.sendFailureAndCleanup(responseWriter2, connection2, socket3, list3, provider3, timeout3, true, this) == coroutineSuspended) {
                                        return coroutineSuspended;
                                    }
                                    break cleanupAfterSuccess;
                                }
                                // Null means success and gets HTTP 200. A non-null Throwable that
                                // is not an Exception sends nothing and goes straight to the final
                                // step, without being rethrown.
                                if (cause == null) {
                                    cmf log3 = ReceiveProvider.logger.b().I(667);
                                    log3.r("Transfer %s completed successfully.", this.transferId);
                                    this.responder.sendStatus(200);
                                }
                                break cleanupAfterSuccess;
                            }
                            cmf logBuilder5 = ReceiveProvider.logger.f().g((Throwable) cause).I(669);
                            logBuilder5.o("Failed receiving files: size limit exceeded");
                            // Read inside the try, so a failure here takes the error path like any
                            // other throw during handling.
                            isLimitBEnabled = LimitsHolder.isLimitBEnabled();
                        } catch (Throwable throwable2) {
                            throwable = throwable2;
                            break cleanupAfterError;
                        }
                        ResponseWriter responseWriter3 = this.responder;
                        try {
                            if (isLimitBEnabled) {
                                eqd connection3 = this.connection;
                                drn socket4 = this.socket;
                                List list4 = this.uris;
                                ReceiveProvider provider4 = this.manager;
                                long timeout4 = this.timeoutMillis;
                                this.stateLabel = 1;
                                if (UploadCompletionHandler.sendFailureAndCleanup(responseWriter3, connection3, socket4, list4, provider4, timeout4, false, this) == coroutineSuspended) {
                                    return coroutineSuspended;
                                }
                                break cleanupAfterSuccess;
                            }
                            eqd connection4 = this.connection;
                            drn socket5 = this.socket;
                            List list5 = this.uris;
                            ReceiveProvider provider5 = this.manager;
                            long timeout5 = this.timeoutMillis;
                            this.stateLabel = 2;
                            if (UploadCompletionHandler.sendFailureAndCleanup(responseWriter3, connection4, socket5, list5, provider5, timeout5, true, this) == coroutineSuspended) {
                                return coroutineSuspended;
                            }
                            break cleanupAfterSuccess;
                        } catch (Throwable throwable2) {
                            throwable = throwable2;
                        }
                    }
                }
                // Error path: reached when handling the outcome threw. The throwable is saved
                // first, so a resume at step 5 can rethrow it after the coroutine completes.
                ReceiveProvider provider6 = this.manager;
                DestinationDir dir6 = this.transferId;
                TargetIdentifier t6 = this.session;
                dyl dispatcher6 = dyl.a;
                ActionCoroutine actionCoroutine6 = new ActionCoroutine(provider6, dir6, t6, null, 6, null);
                this.pendingError = throwable;
                this.stateLabel = 5;
                // If the coroutine finished without suspending, the throwable is rethrown at once
                // instead of on resume.
                if (dwr.K(dispatcher6, actionCoroutine6, this) != coroutineSuspended) {
                    throw (Throwable) throwable;
                }
                return coroutineSuspended;
            }
            // Common final step for success, cancellation, Error causes and completed failure
            // cleanup; step 4 marks it so a resume just returns.
            ReceiveProvider provider = this.manager;
            DestinationDir dir = this.transferId;
            TargetIdentifier t = this.session;
            dyl dispatcher = dyl.a;
            ActionCoroutine actionCoroutine = new ActionCoroutine(provider, dir, t, null, 6, null);
            this.stateLabel = 4;
            Object object = dwr.K(dispatcher, actionCoroutine, this);
            if (object == coroutineSuspended) {
                return coroutineSuspended;
            }
            return doq.a;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The cast to the type variable T is erased, so the original Throwable is thrown as is while
     * the compiler treats the call as able to throw only T.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
