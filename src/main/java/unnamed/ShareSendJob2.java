/*
 * Runs one send to a discovered network target as a resumable coroutine. It awaits share content
 * from a deferred source, prepares and converts it, and checks it against a configured size limit.
 * It then waits up to 30 seconds for a controller, optionally polls while the target is busy,
 * sends an ASK request and, when that is accepted, uploads the content with progress reporting.
 * Outcomes go through one status callback as an integer code plus a MeterAction, and each of the
 * ten finishing blocks closes the transfer tracker, logs elapsed time and throughput, and closes
 * the HTTP call before returning or rethrowing. Locals that must outlive a suspension are spilled
 * into the instance fields, and the switch in invokeSuspend reloads them on resume; nested
 * labelled blocks carry control between stages and handlers.
 */
package unnamed;

import kotlin.time.DurationUnit;
import android.content.Context;
import android.net.nsd.NsdServiceInfo;

import java.time.Duration;

import java.math.BigDecimal;
import java.util.Map;
import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Each run gets its own instance from create, so the mutable fields below hold the state of
 * exactly one send. The arity passed to the superclass is 2 because invoke takes the coroutine
 * scope and the completion continuation.
 */
final class ShareSendJob2 extends SuspendLambda implements Continuation2 {
    /**
     * Spill slot whose meaning depends on the state: the cancel token while suspended in states 1,
     * 3, 4 and 6, then the status callback in states 8, 9 and 14. Every finishing block sets it to
     * null before its close call, which drops the reference while that call runs.
     */
    Object pendingResult;
    /**
     * Spill slot holding the status callback in states 1, 3, 4 and 6 and the HTTP call in states
     * 8, 9 and 14. The resume cases cast it back to whichever type belongs to the state being
     * resumed, so changing the layout at one spill site requires changing the matching case.
     */
    Object callback;
    /**
     * Spill slot holding the HTTP call in states 1, 3, 4 and 6, the converted share content in
     * states 8 and 9, and null in state 14, since the upload result handling no longer reads the
     * content.
     */
    Object job;
    /**
     * Holds the converted content only while waiting for the controller in state 6. The retry wait
     * and the ASK request move the content into the job slot and set this field to null.
     */
    Object content;
    /**
     * Carries the converted content's total size, truncated to a long, across suspensions. It
     * stays 0 until conversion finishes and serves only as the byte count in the throughput log
     * line; it is not a count of bytes actually transmitted.
     */
    long bytesSent;
    /**
     * Carries the millisecond timestamp that throughput is measured from: the moment the job
     * began, replaced by the moment the upload starts once the ASK request is accepted with
     * something to upload.
     */
    long startTime;
    /**
     * Current retry attempt, counting from 1, saved before each delay in the busy-target wait so
     * case 8 knows which attempt just finished.
     */
    long index;
    /**
     * Number of retry attempts read from ConfigFlags before the busy-target wait, saved so the
     * resumed state 8 can tell whether another round is allowed.
     */
    long count;
    /**
     * Resume point read by the switch. It is 0 for a fresh run and 1, 3, 4, 6, 8, 9 and 14 for the
     * pending await, preparation, conversion, ready wait, delay, ASK and upload. It is 2, 5, 7, 10
     * to 13, 15 and 16 for a finishing close call after which the run just returns, and 17 for a
     * close call after which a stored throwable is rethrown.
     */
    int state;
    /**
     * Holds the coroutine scope from create until the retry wait, then the cancel token in states
     * 8, 9 and 14. In the end it holds the value a finishing block will return, or the throwable
     * the failure block will rethrow once the close call resumes.
     */
    private Object result;
    /**
     * Awaited once in state 0 to obtain the share content. A failure or cancellation of that await
     * goes to the content generation handlers instead of the general ones.
     */
    final DeferredResult contentSource;
    /**
     * Supplies the id used in log messages and as the key into the busy and known target maps, and
     * the service info passed to both the ASK and the upload requests.
     */
    final DiscoveredTarget target;
    /**
     * Supplies the Android context, the main and IO coroutine contexts, the logger, the state
     * machine used for conversion and the target maps. It also issues the ASK and upload requests
     * and is handed to the close call for the HTTP client.
     */
    final NsdSendProvider controller;
    /**
     * Passed unchanged to the ASK request and not used anywhere else in this job.
     */
    final String targetName;
    /**
     * Passed unchanged to both the ASK request and the upload request.
     */
    final String targetAddress;
    /**
     * Given to the status callback in state 0 and closed with a null cause as the first step of
     * every finishing block, whatever the outcome.
     */
    final ActorChannel transferTracker;

    public ShareSendJob2(final DeferredResult contentSource, final DiscoveredTarget target, final NsdSendProvider controller, final String targetName, final String targetAddress, final ActorChannel transferTracker, final Continuation continuation) {
        // Stores only the captured values; the per-run fields start at zero with state 0, and the
        // scope arrives later through create.
        super(2, continuation);
        this.contentSource = contentSource;
        this.target = target;
        this.controller = controller;
        this.targetName = targetName;
        this.targetAddress = targetAddress;
        this.transferTracker = transferTracker;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        // Builds a fresh instance with the same captured values and the given completion, so each
        // call through invoke runs its own state machine from state 0 with empty spill slots.
        final ShareSendJob2 shareSendJob2 = new ShareSendJob2(this.contentSource, this.target, this.controller, this.targetName, this.targetAddress, this.transferTracker, continuation);
        // Stashes the incoming value, which invoke supplies as the coroutine scope, in result;
        // case 0 reads it back from there before reusing the field.
        shareSendJob2.result = value;
        return shareSendJob2;
    }

    @Override
    public final Object invoke(final Object value, final Object completion) {
        // Casts the first argument to CoroutineScope, builds a new instance through create and
        // starts it with Unit as the resume value, which case 0 checks with throwOnFailure before
        // doing any work.
        return ((ShareSendJob2)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Coroutine state machine: obtains and prepares the share content, waits for the controller,
     * sends the ASK request to the target and uploads the content once it was accepted.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // The suspension marker. Whenever a callee returns it, this method has already stored
            // its position in state and returns the marker too, and the coroutine runtime later
            // calls it again with the callee's value as result.
            Object suspended = Closeables.getCoroutineSuspended();
            // Read once so the switch dispatches on the state saved before the last suspension;
            // the fields are then reloaded case by case.
            int currentState = this.state;
            // Rate used in the throughput log when no milliseconds have passed, which keeps the
            // calculation from dividing by zero.
            double noThroughput = 0.0;
            Throwable failure;
            long uploadStart;
            HttpCall httpCall;
            long totalBytes;
            // A break to a label continues right after that block's closing brace. finish and
            // finishAfterHandler both lead to the last finishing block, which closes the tracker
            // and HTTP call and then rethrows the stored throwable.
            finish: {
                finishAfterHandler: {
                    Continuation2 statusCallback;
                    CancellationException cancellation;
                    CancelToken cancelToken;
                    // cancelled and uploadCancelled end at the same place, so a break to either
                    // reaches the cancellation handler that logs the cancellation, may report
                    // status 1009 and rethrows.
                    cancelled: {
                        uploadCancelled: {
                            Exception error;
                            // failed and uploadFailed end together, so a break to either reaches
                            // the generic error handler that logs the error and reports status
                            // 1007 with MeterAction(15).
                            failed: {
                                uploadFailed: {
                                    Object uploadOutcome;
                                    // A break to uploaded carries the upload result to the code
                                    // that maps its ordinal to a status.
                                    uploaded: {
                                        Object content;
                                        Object askOutcome;
                                        // A break to asked carries the ASK result to the code that
                                        // maps its ordinal to a status or starts the upload.
                                        asked: {
                                            // ready and waited both lead to sending the ASK
                                            // request. ready is taken when the retry count is
                                            // below 1, and waited when a resumed delay used the
                                            // last attempt; the loop's own breaks fall through to
                                            // the same place.
                                            ready: {
                                                waited: {
                                                    long attempt;
                                                    long attempts;
                                                    // A break to waiting enters the busy-target retry
                                                    // loop with the attempt number already set.
                                                    waiting: {
                                                        Object readyOutcome;
                                                        // A break to readyResolved carries the controller
                                                        // wait outcome to the null check.
                                                        readyResolved: {
                                                            CoroutineScope scope;
                                                            Object convertedOutcome;
                                                            // A break to converted carries the converted content
                                                            // on to the size check and the status report that
                                                            // precede the controller wait.
                                                            converted: {
                                                                Object preparedOutcome;
                                                                // A break to prepared carries the prepared content
                                                                // on to conversion.
                                                                prepared: {
                                                                    // A cancellation raised inside the content
                                                                    // generation handlers comes out here and goes on to
                                                                    // the general cancellation handler; their own
                                                                    // Exceptions go to the generic error handler.
                                                                    generationHandlerCancelled: {
                                                                        generationHandlerFailed: {
                                                                            CancellationException generationCancellation;
                                                                            // generationCancelled and
                                                                            // generationCancelledAfterResume both reach the
                                                                            // handler that logs the cancelled content
                                                                            // generation; they differ only in whether the
                                                                            // cancellation came before or after a suspension.
                                                                            generationCancelled: {
                                                                                generationCancelledAfterResume: {
                                                                                    Exception generationError;
                                                                                    // generationFailed and generationFailedAfterResume
                                                                                    // both reach the handler that logs the failed
                                                                                    // content generation and finishes with status 1007.
                                                                                    generationFailed: {
                                                                                        generationFailedAfterResume: {
                                                                                            Object awaitedOutcome;
                                                                                            // Dispatches on the saved state. Cases that wait on
                                                                                            // work reload the spill slots and jump to the label
                                                                                            // that continues from there; finishing states return
                                                                                            // directly.
                                                                                            switch (currentState) {
                                                                                                case 0:
                                                                                                {
                                                                                                    // A fresh run must not start from a failed value;
                                                                                                    // this rejects one before any resource is created.
                                                                                                    CollectionUtils.throwOnFailure(result);
                                                                                                    scope = (CoroutineScope) this.result;
                                                                                                    // The token is shared with the status callback and
                                                                                                    // read again by the cancellation handler, which
                                                                                                    // skips status 1009 when the token reports itself
                                                                                                    // cancelled.
                                                                                                    cancelToken = StringUtils.createCancelToken(false);
                                                                                                    ActorChannel tracker = this.transferTracker;
                                                                                                    // All status reports of this job go through this
                                                                                                    // callback as an integer code plus a MeterAction. It
                                                                                                    // is built once here, with the token and the
                                                                                                    // tracker, and carried through every later state.
                                                                                                    statusCallback = new CancelAwareCallback(cancelToken, tracker, 3);
                                                                                                    Duration timeout = Duration.ofSeconds(30L);
                                                                                                    // The HTTP call gets a 30 second timeout and the
                                                                                                    // provider's state lock. It is created before the
                                                                                                    // first await, so every finishing block has a call
                                                                                                    // to close.
                                                                                                    httpCall = MimeUtils.newHttpCall(timeout, NsdSendProvider.getStateLock());
                                                                                                    // Start of the job, which doubles as the throughput
                                                                                                    // baseline unless an accepted ASK moves the baseline
                                                                                                    // to the start of the upload.
                                                                                                    long callStart = System.currentTimeMillis();
                                                                                                    try {
                                                                                                        DeferredResult source = this.contentSource;
                                                                                                        // Every local the code after the await needs is
                                                                                                        // copied into fields before the call, because a
                                                                                                        // suspension discards the locals; case 1 copies them
                                                                                                        // back.
                                                                                                        this.result = scope;
                                                                                                        this.pendingResult = cancelToken;
                                                                                                        this.callback = statusCallback;
                                                                                                        this.job = httpCall;
                                                                                                        this.bytesSent = 0L;
                                                                                                        this.startTime = callStart;
                                                                                                        // State is set before the call so that a resumption
                                                                                                        // lands in case 1.
                                                                                                        this.state = 1;
                                                                                                        awaitedOutcome = source.await(this);
                                                                                                        if (awaitedOutcome == suspended) {
                                                                                                            return suspended;
                                                                                                        }
                                                                                                        // Reached only when the await returned a value
                                                                                                        // without suspending; the byte count stays 0 until
                                                                                                        // the content is converted.
                                                                                                        uploadStart = callStart;
                                                                                                        totalBytes = 0L;
                                                                                                        break;
                                                                                                    } catch (CancellationException caught) {
                                                                                                        generationCancellation = caught;
                                                                                                        totalBytes = 0L;
                                                                                                        uploadStart = callStart;
                                                                                                        break generationCancelled;
                                                                                                    } catch (Exception caught) {
                                                                                                        generationError = caught;
                                                                                                        totalBytes = 0L;
                                                                                                        uploadStart = callStart;
                                                                                                        break generationFailed;
                                                                                                    } catch (Throwable caught) {
                                                                                                        failure = caught;
                                                                                                        uploadStart = callStart;
                                                                                                        totalBytes = 0L;
                                                                                                        break finish;
                                                                                                    }
                                                                                                }
                                                                                                // Resumed after the content await; restores the
                                                                                                // values saved in state 0 from the same slots they
                                                                                                // were written to.
                                                                                                case 1:
                                                                                                    uploadStart = this.startTime;
                                                                                                    totalBytes = this.bytesSent;
                                                                                                    httpCall = (HttpCall) this.job;
                                                                                                    statusCallback = (Continuation2) this.callback;
                                                                                                    cancelToken = (CancelToken) this.pendingResult;
                                                                                                    scope = (CoroutineScope) this.result;
                                                                                                    try {
                                                                                                        try {
                                                                                                            // Rethrows a failure delivered by the resumed await
                                                                                                            // so that it reaches the generation handlers through
                                                                                                            // the catches below.
                                                                                                            CollectionUtils.throwOnFailure(result);
                                                                                                            awaitedOutcome = result;
                                                                                                            break;
                                                                                                        } catch (CancellationException caught) {
                                                                                                            generationCancellation = caught;
                                                                                                            break generationCancelledAfterResume;
                                                                                                        } catch (Exception caught) {
                                                                                                            generationError = caught;
                                                                                                            break generationFailedAfterResume;
                                                                                                        }
                                                                                                    } catch (Throwable caught) {
                                                                                                        failure = caught;
                                                                                                        break finish;
                                                                                                    }
                                                                                                // Finishing states that suspended in the close call
                                                                                                // of a path that produced a value; that value was
                                                                                                // stashed in result before the call.
                                                                                                case 2:
                                                                                                case 5:
                                                                                                case 7:
                                                                                                case 10:
                                                                                                case 11:
                                                                                                case 12:
                                                                                                case 13:
                                                                                                {
                                                                                                    // Read before throwOnFailure. If the close call
                                                                                                    // failed, that failure is thrown instead of the
                                                                                                    // stashed value being returned.
                                                                                                    Unit finished = (Unit) this.result;
                                                                                                    CollectionUtils.throwOnFailure(result);
                                                                                                    return finished;
                                                                                                }
                                                                                                // Resumed after preparation. Failures from here on
                                                                                                // go to the general cancellation and error handlers,
                                                                                                // not the generation ones.
                                                                                                case 3:
                                                                                                    uploadStart = this.startTime;
                                                                                                    totalBytes = this.bytesSent;
                                                                                                    httpCall = (HttpCall) this.job;
                                                                                                    statusCallback = (Continuation2) this.callback;
                                                                                                    cancelToken = (CancelToken) this.pendingResult;
                                                                                                    scope = (CoroutineScope) this.result;
                                                                                                    try {
                                                                                                        try {
                                                                                                            CollectionUtils.throwOnFailure(result);
                                                                                                            preparedOutcome = result;
                                                                                                            break prepared;
                                                                                                        } catch (CancellationException caught) {
                                                                                                            cancellation = caught;
                                                                                                            break cancelled;
                                                                                                        } catch (Exception caught) {
                                                                                                            error = caught;
                                                                                                            break failed;
                                                                                                        }
                                                                                                    } catch (Throwable caught) {
                                                                                                        failure = caught;
                                                                                                        break finish;
                                                                                                    }
                                                                                                // Resumed after conversion; the same spill layout as
                                                                                                // states 1 and 3 applies.
                                                                                                case 4:
                                                                                                    uploadStart = this.startTime;
                                                                                                    totalBytes = this.bytesSent;
                                                                                                    httpCall = (HttpCall) this.job;
                                                                                                    statusCallback = (Continuation2) this.callback;
                                                                                                    cancelToken = (CancelToken) this.pendingResult;
                                                                                                    scope = (CoroutineScope) this.result;
                                                                                                    try {
                                                                                                        try {
                                                                                                            CollectionUtils.throwOnFailure(result);
                                                                                                            convertedOutcome = result;
                                                                                                            break converted;
                                                                                                        } catch (CancellationException caught) {
                                                                                                            cancellation = caught;
                                                                                                            break cancelled;
                                                                                                        } catch (Exception caught) {
                                                                                                            error = caught;
                                                                                                            break failed;
                                                                                                        }
                                                                                                    } catch (Throwable caught) {
                                                                                                        failure = caught;
                                                                                                        break finish;
                                                                                                    }
                                                                                                // Resumed after the controller wait; the converted
                                                                                                // content comes back from the content field, which
                                                                                                // only this state reads.
                                                                                                case 6:
                                                                                                {
                                                                                                    uploadStart = this.startTime;
                                                                                                    totalBytes = this.bytesSent;
                                                                                                    content = this.content;
                                                                                                    httpCall = (HttpCall) this.job;
                                                                                                    statusCallback = (Continuation2) this.callback;
                                                                                                    cancelToken = (CancelToken) this.pendingResult;
                                                                                                    // The scope is read back here, but from the retry
                                                                                                    // wait on the result field holds the cancel token
                                                                                                    // instead.
                                                                                                    CoroutineScope resumedScope = (CoroutineScope) this.result;
                                                                                                    try {
                                                                                                        try {
                                                                                                            CollectionUtils.throwOnFailure(result);
                                                                                                            readyOutcome = result;
                                                                                                            break readyResolved;
                                                                                                        } catch (CancellationException caught) {
                                                                                                            cancellation = caught;
                                                                                                            break cancelled;
                                                                                                        } catch (Exception caught) {
                                                                                                            error = caught;
                                                                                                            break failed;
                                                                                                        }
                                                                                                    } catch (Throwable caught) {
                                                                                                        failure = caught;
                                                                                                        break finish;
                                                                                                    }
                                                                                                }
                                                                                                // Resumed after a retry delay. From here on the
                                                                                                // slots are shifted: result holds the cancel token,
                                                                                                // pendingResult the callback, callback the HTTP call
                                                                                                // and job the content.
                                                                                                case 8:
                                                                                                {
                                                                                                    // The attempt count and the attempt that just
                                                                                                    // finished its delay come back from count and index.
                                                                                                    attempts = this.count;
                                                                                                    long lastAttempt = this.index;
                                                                                                    uploadStart = this.startTime;
                                                                                                    totalBytes = this.bytesSent;
                                                                                                    content = (ShareContent) this.job;
                                                                                                    httpCall = (HttpCall) this.callback;
                                                                                                    statusCallback = (Continuation2) this.pendingResult;
                                                                                                    cancelToken = (CancelToken) this.result;
                                                                                                    try {
                                                                                                        try {
                                                                                                            CollectionUtils.throwOnFailure(result);
                                                                                                        } catch (CancellationException caught) {
                                                                                                            cancellation = caught;
                                                                                                            break cancelled;
                                                                                                        } catch (Exception caught) {
                                                                                                            error = caught;
                                                                                                            break failed;
                                                                                                        }
                                                                                                    } catch (Throwable caught) {
                                                                                                        failure = caught;
                                                                                                        break finish;
                                                                                                    }
                                                                                                    // With a retry count of 3, resumptions after
                                                                                                    // attempts 1 and 2 re-enter the loop as attempts 2
                                                                                                    // and 3. The resumption after attempt 3 matches the
                                                                                                    // count and proceeds to the ASK request, so at most
                                                                                                    // three delays happen.
                                                                                                    if (lastAttempt != attempts) {
                                                                                                        attempt = lastAttempt + 1L;
                                                                                                        break waiting;
                                                                                                    }
                                                                                                    break waited;
                                                                                                }
                                                                                                // Resumed after the ASK request, with the same
                                                                                                // shifted slot layout as state 8.
                                                                                                case 9:
                                                                                                {
                                                                                                    uploadStart = this.startTime;
                                                                                                    totalBytes = this.bytesSent;
                                                                                                    ShareContent resumedContent = (ShareContent) this.job;
                                                                                                    httpCall = (HttpCall) this.callback;
                                                                                                    statusCallback = (Continuation2) this.pendingResult;
                                                                                                    cancelToken = (CancelToken) this.result;
                                                                                                    try {
                                                                                                        try {
                                                                                                            CollectionUtils.throwOnFailure(result);
                                                                                                            content = resumedContent;
                                                                                                            askOutcome = result;
                                                                                                            break asked;
                                                                                                        } catch (CancellationException caught) {
                                                                                                            // A cancellation here leaves both try blocks without
                                                                                                            // a break and reaches the break to cancelled that
                                                                                                            // follows them.
                                                                                                            cancellation = caught;
                                                                                                        } catch (Exception caught) {
                                                                                                            error = caught;
                                                                                                            break failed;
                                                                                                        }
                                                                                                    } catch (Throwable caught) {
                                                                                                        failure = caught;
                                                                                                        break finish;
                                                                                                    }
                                                                                                    break cancelled;
                                                                                                }
                                                                                                // Resumed after the upload. The content is no longer
                                                                                                // needed, so only the token, callback and HTTP call
                                                                                                // are reloaded.
                                                                                                case 14:
                                                                                                    uploadStart = this.startTime;
                                                                                                    totalBytes = this.bytesSent;
                                                                                                    httpCall = (HttpCall) this.callback;
                                                                                                    statusCallback = (Continuation2) this.pendingResult;
                                                                                                    cancelToken = (CancelToken) this.result;
                                                                                                    try {
                                                                                                        CollectionUtils.throwOnFailure(result);
                                                                                                        uploadOutcome = result;
                                                                                                        break uploaded;
                                                                                                    } catch (CancellationException caught) {
                                                                                                        cancellation = caught;
                                                                                                        break cancelled;
                                                                                                    } catch (Exception caught) {
                                                                                                        error = caught;
                                                                                                        break failed;
                                                                                                    } catch (Throwable caught) {
                                                                                                        failure = caught;
                                                                                                        break finish;
                                                                                                    }
                                                                                                // Finishing states whose blocks stored null in
                                                                                                // result; they return Unit.INSTANCE once the close
                                                                                                // call has succeeded.
                                                                                                case 15:
                                                                                                case 16:
                                                                                                    CollectionUtils.throwOnFailure(result);
                                                                                                    return Unit.INSTANCE;
                                                                                                // State 17: the close call of the failure block has
                                                                                                // finished and the stored throwable is rethrown,
                                                                                                // unless the close call itself failed, in which case
                                                                                                // throwOnFailure throws that failure first.
                                                                                                default:
                                                                                                    failure = (Throwable) this.result;
                                                                                                    CollectionUtils.throwOnFailure(result);
                                                                                                    throw failure;
                                                                                            }
                                                                                            // Shared continuation for both ways the content
                                                                                            // await can finish: directly in case 0 or after
                                                                                            // resuming in case 1.
                                                                                            try {
                                                                                                ShareContent awaitedContent;
                                                                                                try {
                                                                                                    // A value of the wrong type fails this cast with
                                                                                                    // ClassCastException, an Exception, which is handled
                                                                                                    // as a content generation failure.
                                                                                                    awaitedContent = (ShareContent) awaitedOutcome;
                                                                                                } catch (CancellationException caught) {
                                                                                                    generationCancellation = caught;
                                                                                                    break generationCancelledAfterResume;
                                                                                                } catch (Exception caught) {
                                                                                                    generationError = caught;
                                                                                                    break generationFailedAfterResume;
                                                                                                }
                                                                                                // Preparation runs with the provider's Android
                                                                                                // context and its main coroutine context, and its
                                                                                                // outcome is the content used from here on.
                                                                                                try {
                                                                                                    NsdSendProvider provider = this.controller;
                                                                                                    Context context = NsdSendProvider.getContext(provider);
                                                                                                    CoroutineContext mainContext = NsdSendProvider.getMainContext(provider);
                                                                                                    // The same spill set as before the await, with state
                                                                                                    // 3 so a resumption continues in case 3.
                                                                                                    this.result = scope;
                                                                                                    this.pendingResult = cancelToken;
                                                                                                    this.callback = statusCallback;
                                                                                                    this.job = httpCall;
                                                                                                    this.bytesSent = totalBytes;
                                                                                                    this.startTime = uploadStart;
                                                                                                    this.state = 3;
                                                                                                    preparedOutcome = awaitedContent.prepare(context, ContextUnion.of(mainContext), this);
                                                                                                    if (preparedOutcome == suspended) {
                                                                                                        return suspended;
                                                                                                    }
                                                                                                    break prepared;
                                                                                                } catch (CancellationException caught) {
                                                                                                    cancellation = caught;
                                                                                                    break cancelled;
                                                                                                } catch (Exception caught) {
                                                                                                    error = caught;
                                                                                                    break failed;
                                                                                                }
                                                                                            } catch (Throwable caught) {
                                                                                                failure = caught;
                                                                                                break finish;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                    // Content generation failure: logs at severe with
                                                                                    // the cause and the target id, then reports status
                                                                                    // 1007 with MeterAction(16). Code 1007 is also
                                                                                    // reported for a failed ASK, a failed upload and the
                                                                                    // generic error handler, each with its own
                                                                                    // MeterAction.
                                                                                    Unit outcome;
                                                                                    try {
                                                                                        try {
                                                                                            ((LogBuilder) ((LogBuilder) NsdSendProvider.getLog().atSevere()).withCause(generationError).withLogSiteId(546))
                                                                                                    .log("Failed to create share content for %s",
                                                                                                    this.target.getId());
                                                                                            statusCallback.invoke(new Integer(1007), new MeterAction(16));
                                                                                            outcome = Unit.INSTANCE;
                                                                                        } catch (CancellationException caught) {
                                                                                            cancellation = caught;
                                                                                            break generationHandlerCancelled;
                                                                                        } catch (Exception caught) {
                                                                                            error = caught;
                                                                                            break generationHandlerFailed;
                                                                                        }
                                                                                    } catch (Throwable caught) {
                                                                                        failure = caught;
                                                                                        break finishAfterHandler;
                                                                                    }
                                                                                    // Start of a finishing block. All ten finishing
                                                                                    // blocks in this method share this order: close the
                                                                                    // tracker with no cause, log the elapsed time and
                                                                                    // throughput, then close the HTTP call.
                                                                                    this.transferTracker.close(null);
                                                                                    // Elapsed milliseconds from the throughput baseline,
                                                                                    // which here is still the start of the job since no
                                                                                    // upload started.
                                                                                    long elapsed = System.currentTimeMillis() - uploadStart;
                                                                                    // Bytes per millisecond are scaled to bytes per
                                                                                    // second, then divided by 1,048,576 bytes per MB.
                                                                                    // For example 10,485,760 bytes over 2,000 ms gives
                                                                                    // 5,242,880 bytes per second, logged as 5.00 MB/s.
                                                                                    // At this point the byte count is still 0, so the
                                                                                    // rate is 0.00.
                                                                                    double rate = elapsed > 0L
                                                                                            ? totalBytes * 1000.0 / elapsed / 1.048576E06 : noThroughput;
                                                                                    LogBuilder summary = (LogBuilder) NsdSendProvider.getLog().atInfo().withLogSiteId(547);
                                                                                    // The elapsed milliseconds are turned into a
                                                                                    // duration value that Throughput wraps for the first
                                                                                    // log placeholder.
                                                                                    long duration = StringUtils.toDuration(elapsed, DurationUnit.MILLISECONDS);
                                                                                    summary.log("Send job took %s, throughput: %.2f MB/s",
                                                                                            new Throughput(duration), rate);
                                                                                    NsdSendProvider provider = this.controller;
                                                                                    // The close call runs on the provider's main context
                                                                                    // combined with DispatcherHolder.INSTANCE.
                                                                                    CoroutineContext closeContext = NsdSendProvider.getMainContext(provider).plus(DispatcherHolder.INSTANCE);
                                                                                    // The close call receives the provider and the HTTP
                                                                                    // call created in state 0.
                                                                                    CloseHttpClientCoroutine closeCall = new CloseHttpClientCoroutine(provider, httpCall, null, 0);
                                                                                    // The return value is stashed and the spilled
                                                                                    // references are cleared before the close call, so a
                                                                                    // resumption in case 2 finds what it needs in
                                                                                    // result.
                                                                                    this.result = outcome;
                                                                                    this.pendingResult = null;
                                                                                    this.callback = null;
                                                                                    this.job = null;
                                                                                    this.state = 2;
                                                                                    // When the close call finishes without suspending,
                                                                                    // the outcome is returned at once; otherwise the
                                                                                    // marker goes up and case 2 returns the stashed
                                                                                    // outcome on resume.
                                                                                    if (CoroutineBuilders.withContext(closeContext, closeCall, this) != suspended) {
                                                                                        return outcome;
                                                                                    }
                                                                                    return suspended;
                                                                                }
                                                                            }
                                                                            // Content generation cancellation: logs at info with
                                                                            // the cause and the target id, then rethrows so that
                                                                            // the general cancellation handler reports it and
                                                                            // lets it propagate.
                                                                            try {
                                                                                try {
                                                                                    ((LogBuilder) ((LogBuilder) NsdSendProvider.getLog().atInfo()).withCause(generationCancellation).withLogSiteId(545))
                                                                                            .log("Share content generation was cancelled for %s",
                                                                                            this.target.getId());
                                                                                    // The rethrow is caught right below as a
                                                                                    // CancellationException and forwarded to the general
                                                                                    // cancellation handler by way of
                                                                                    // generationHandlerCancelled.
                                                                                    throw generationCancellation;
                                                                                } catch (CancellationException caught) {
                                                                                    cancellation = caught;
                                                                                    break generationHandlerCancelled;
                                                                                } catch (Exception caught) {
                                                                                    // Only an Exception raised by the logging itself
                                                                                    // lands here; it reaches the generic error handler
                                                                                    // through the break to failed after this block.
                                                                                    error = caught;
                                                                                }
                                                                            } catch (Throwable caught) {
                                                                                failure = caught;
                                                                                break finishAfterHandler;
                                                                            }
                                                                        }
                                                                        break failed;
                                                                    }
                                                                    // Both cancellations from the generation handlers
                                                                    // continue to the general cancellation handler.
                                                                    try {
                                                                        break cancelled;
                                                                    } catch (Throwable caught) {
                                                                        failure = caught;
                                                                        break finishAfterHandler;
                                                                    }
                                                                }
                                                                // Conversion uses the provider's state machine and
                                                                // its IO coroutine context; the converted content is
                                                                // what gets measured, asked about and uploaded.
                                                                try {
                                                                    try {
                                                                        ShareContent preparedContent = (ShareContent) preparedOutcome;
                                                                        NsdSendProvider provider = this.controller;
                                                                        MotionPhotoConverter converter = provider.getStateMachine();
                                                                        CoroutineContext ioContext = NsdSendProvider.getIoContext(provider);
                                                                        // Spilled with state 4 so that a resumption
                                                                        // continues in case 4.
                                                                        this.result = scope;
                                                                        this.pendingResult = cancelToken;
                                                                        this.callback = statusCallback;
                                                                        this.job = httpCall;
                                                                        this.bytesSent = totalBytes;
                                                                        this.startTime = uploadStart;
                                                                        this.state = 4;
                                                                        convertedOutcome = preparedContent.convert(converter, ioContext, this);
                                                                        if (convertedOutcome == suspended) {
                                                                            return suspended;
                                                                        }
                                                                    } catch (CancellationException caught) {
                                                                        cancellation = caught;
                                                                        break cancelled;
                                                                    } catch (Exception caught) {
                                                                        error = caught;
                                                                        break failed;
                                                                    }
                                                                } catch (Throwable caught) {
                                                                    failure = caught;
                                                                    break finish;
                                                                }
                                                            }
                                                            ShareContent convertedContent;
                                                            try {
                                                                try {
                                                                    // From here on content and totalBytes refer to the
                                                                    // converted content, so later throughput lines
                                                                    // report its size.
                                                                    convertedContent = (ShareContent) convertedOutcome;
                                                                    content = convertedContent;
                                                                    // longValue drops any fractional part of the
                                                                    // BigDecimal size, so 100.5 is carried as 100.
                                                                    totalBytes = convertedContent.getTotalSize().longValue();
                                                                } catch (CancellationException caught) {
                                                                    cancellation = caught;
                                                                    break cancelled;
                                                                } catch (Exception caught) {
                                                                    error = caught;
                                                                    break failed;
                                                                }
                                                            } catch (Throwable caught) {
                                                                failure = caught;
                                                                break finish;
                                                            }
                                                            Unit outcome;
                                                            tooLarge: {
                                                                try {
                                                                    // A negative maximum from ConfigFlags turns the size
                                                                    // check off. With a maximum of 100, a total size of
                                                                    // 100 passes because compareTo returns 0, while 101
                                                                    // is refused.
                                                                    if (ConfigFlags.getMaxShareSize() >= 0L) {
                                                                        BigDecimal totalSize = convertedContent.getTotalSize();
                                                                        BigDecimal maxSize = BigDecimal.valueOf(ConfigFlags.getMaxShareSize());
                                                                        // The comparison uses the BigDecimal values rather
                                                                        // than the truncated long, so a size of 100.5
                                                                        // against a maximum of 100 is still refused.
                                                                        if (totalSize.compareTo(maxSize) > 0) {
                                                                            ((LogBuilder) NsdSendProvider.getLog().atWarning().withLogSiteId(543))
                                                                                    .log("Share content is too large to send.");
                                                                            // Content over the limit ends the job with status
                                                                            // 1014 and MeterAction(17) without contacting the
                                                                            // target.
                                                                            statusCallback.invoke(new Integer(1014), new MeterAction(17));
                                                                            outcome = Unit.INSTANCE;
                                                                            break tooLarge;
                                                                        }
                                                                    }
                                                                    // Reports status 1003 before the wait for the
                                                                    // controller starts.
                                                                    statusCallback.invoke(new Integer(1003), new MeterAction(3));
                                                                    // The controller wait is limited to 30 seconds,
                                                                    // independent of the HTTP call's own timeout set in
                                                                    // state 0.
                                                                    long timeout = StringUtils.toDuration(30L, DurationUnit.SECONDS);
                                                                    // The wait is built with the controller and a null
                                                                    // continuation; withTimeoutOrNull runs it under the
                                                                    // 30 second limit.
                                                                    ControllerReadyWait readyWait = new ControllerReadyWait(this.controller, (Continuation) null, 5,
                                                                            (byte[]) null);
                                                                    // Unlike the earlier spills, this one also saves the
                                                                    // content, in the content field, because case 6
                                                                    // needs it and the job slot still holds the HTTP
                                                                    // call.
                                                                    this.result = scope;
                                                                    this.pendingResult = cancelToken;
                                                                    this.callback = statusCallback;
                                                                    this.job = httpCall;
                                                                    this.content = content;
                                                                    this.bytesSent = totalBytes;
                                                                    this.startTime = uploadStart;
                                                                    this.state = 6;
                                                                    readyOutcome = Closeables.withTimeoutOrNull(timeout, readyWait, this);
                                                                } catch (CancellationException caught) {
                                                                    cancellation = caught;
                                                                    break cancelled;
                                                                } catch (Exception caught) {
                                                                    error = caught;
                                                                    break failed;
                                                                } catch (Throwable caught) {
                                                                    failure = caught;
                                                                    break finish;
                                                                }
                                                                // The suspension check sits outside the try, since
                                                                // only the call itself can throw and the marker is
                                                                // not an error.
                                                                if (readyOutcome == suspended) {
                                                                    return suspended;
                                                                }
                                                                break readyResolved;
                                                            }
                                                            // Finishing block for oversized content, resuming in
                                                            // case 5. The byte count is the content's size here,
                                                            // so the log reports a nonzero rate for the time
                                                            // spent so far.
                                                            this.transferTracker.close(null);
                                                            long elapsed = System.currentTimeMillis() - uploadStart;
                                                            double rate = elapsed > 0L ? totalBytes * 1000.0 / elapsed / 1.048576E06 : noThroughput;
                                                            LogBuilder summary = (LogBuilder) NsdSendProvider.getLog().atInfo().withLogSiteId(544);
                                                            long duration = StringUtils.toDuration(elapsed, DurationUnit.MILLISECONDS);
                                                            summary.log("Send job took %s, throughput: %.2f MB/s",
                                                                    new Throughput(duration), rate);
                                                            NsdSendProvider provider = this.controller;
                                                            CoroutineContext closeContext = NsdSendProvider.getMainContext(provider).plus(DispatcherHolder.INSTANCE);
                                                            CloseHttpClientCoroutine closeCall = new CloseHttpClientCoroutine(provider, httpCall, null, 0);
                                                            this.result = outcome;
                                                            this.pendingResult = null;
                                                            this.callback = null;
                                                            this.job = null;
                                                            this.state = 5;
                                                            if (CoroutineBuilders.withContext(closeContext, closeCall, this) != suspended) {
                                                                return outcome;
                                                            }
                                                            return suspended;
                                                        }
                                                        // Checks the controller wait outcome; null ends the
                                                        // job with status 1010, the same code a timed-out
                                                        // ASK reports.
                                                        Unit outcome;
                                                        notReady: {
                                                            try {
                                                                // A null outcome means no controller value came back
                                                                // within the wait; the cast itself lets null
                                                                // through.
                                                                if ((MoseyController) readyOutcome == null) {
                                                                    ((LogBuilder) NsdSendProvider.getLog().atWarning().withLogSiteId(541))
                                                                            .log("Mosey controller did not become ready in time.");
                                                                    // Status 1010 with MeterAction(4) ends the job
                                                                    // before any request is sent to the target.
                                                                    statusCallback.invoke(new Integer(1010), new MeterAction(4));
                                                                    outcome = Unit.INSTANCE;
                                                                    break notReady;
                                                                }
                                                                // The retry count is read only once a controller is
                                                                // available.
                                                                attempts = ConfigFlags.getRetryCount();
                                                            } catch (CancellationException caught) {
                                                                cancellation = caught;
                                                                break cancelled;
                                                            } catch (Exception caught) {
                                                                error = caught;
                                                                break failed;
                                                            } catch (Throwable caught) {
                                                                failure = caught;
                                                                break finish;
                                                            }
                                                            // A count of 0 or less skips the busy-target wait
                                                            // and goes straight to the ASK request; otherwise
                                                            // the loop starts at attempt 1.
                                                            if (attempts >= 1L) {
                                                                attempt = 1L;
                                                                break waiting;
                                                            }
                                                            break ready;
                                                        }
                                                        // Finishing block for a missing controller, resuming
                                                        // in case 7. This block also clears the content
                                                        // field, which still held the content from state 6.
                                                        this.transferTracker.close(null);
                                                        long elapsed = System.currentTimeMillis() - uploadStart;
                                                        double rate = elapsed > 0L ? totalBytes * 1000.0 / elapsed / 1.048576E06 : noThroughput;
                                                        LogBuilder summary = (LogBuilder) NsdSendProvider.getLog().atInfo().withLogSiteId(542);
                                                        long duration = StringUtils.toDuration(elapsed, DurationUnit.MILLISECONDS);
                                                        summary.log("Send job took %s, throughput: %.2f MB/s", new Throughput(duration),
                                                                rate);
                                                        NsdSendProvider provider = this.controller;
                                                        CoroutineContext closeContext = NsdSendProvider.getMainContext(provider).plus(DispatcherHolder.INSTANCE);
                                                        CloseHttpClientCoroutine closeCall = new CloseHttpClientCoroutine(provider, httpCall, null, 0);
                                                        this.result = outcome;
                                                        this.pendingResult = null;
                                                        this.callback = null;
                                                        this.job = null;
                                                        this.content = null;
                                                        this.state = 7;
                                                        if (CoroutineBuilders.withContext(closeContext, closeCall, this) != suspended) {
                                                            return outcome;
                                                        }
                                                        return suspended;
                                                    }
                                                    // Wait while the target is still busy, for at most the configured number of attempts.
                                                    while (true) {
                                                        Object delayOutcome;
                                                        try {
                                                            NsdSendProvider provider = this.controller;
                                                            // The loop ends early only when the target id is
                                                            // absent from the busy map and the target map has no
                                                            // active entry for it; while the id is busy, or
                                                            // known and active, another delay follows.
                                                            Map busyTargets = NsdSendProvider.getBusyTargets(provider);
                                                            DiscoveredTarget target = this.target;
                                                            long targetId = target.getId();
                                                            if (!busyTargets.containsKey(new Long(targetId))) {
                                                                Map targets = NsdSendProvider.getTargets(provider);
                                                                long id = target.getId();
                                                                DiscoveredTarget knownTarget = (DiscoveredTarget) targets.get(new Long(id));
                                                                if (knownTarget == null || !knownTarget.isActive()) {
                                                                    break;
                                                                }
                                                            }
                                                            // The delay length comes from ConfigFlags in
                                                            // milliseconds and is converted to a duration value.
                                                            long delay = StringUtils.toDuration(ConfigFlags.getRetryDelayMillis(), DurationUnit.MILLISECONDS);
                                                            // Spill with the shifted layout described at case 8:
                                                            // the content moves into job and the content field
                                                            // is cleared.
                                                            this.result = cancelToken;
                                                            this.pendingResult = statusCallback;
                                                            this.callback = httpCall;
                                                            this.job = content;
                                                            this.content = null;
                                                            this.bytesSent = totalBytes;
                                                            this.startTime = uploadStart;
                                                            // index and count let case 8 decide, after resuming,
                                                            // whether another attempt is left.
                                                            this.index = attempt;
                                                            this.count = attempts;
                                                            this.state = 8;
                                                            delayOutcome = CoroutineBuilders.delay(delay, this);
                                                        } catch (CancellationException caught) {
                                                            cancellation = caught;
                                                            break cancelled;
                                                        } catch (Exception caught) {
                                                            error = caught;
                                                            break failed;
                                                        } catch (Throwable caught) {
                                                            failure = caught;
                                                            break finish;
                                                        }
                                                        if (delayOutcome == suspended) {
                                                            return suspended;
                                                        }
                                                        // Path for a delay that completed without
                                                        // suspending, mirroring case 8: after the last
                                                        // attempt the loop ends and the ASK request follows
                                                        // even if the target is still busy.
                                                        if (attempt == attempts) {
                                                            break;
                                                        }
                                                        attempt += 1L;
                                                    }
                                                }
                                            }
                                            // Sends the ASK request once the wait is over, whether
                                            // the target became free or the attempts ran out.
                                            try {
                                                try {
                                                    NsdSendProvider provider = this.controller;
                                                    // The target's service info is read from its current
                                                    // value and cast to NsdServiceInfo for the request.
                                                    NsdServiceInfo info = (NsdServiceInfo) this.target.getServiceInfo().getValue();
                                                    String name = this.targetName;
                                                    String address = this.targetAddress;
                                                    // Same shifted layout as the retry wait, with state
                                                    // 9 so that a resumption continues in case 9.
                                                    this.result = cancelToken;
                                                    this.pendingResult = statusCallback;
                                                    this.callback = httpCall;
                                                    this.job = content;
                                                    this.content = null;
                                                    this.bytesSent = totalBytes;
                                                    this.startTime = uploadStart;
                                                    this.state = 9;
                                                    askOutcome = provider.sendTransferRequest(httpCall, info, name, (ShareContent) content, address, this);
                                                } catch (CancellationException caught) {
                                                    cancellation = caught;
                                                    break cancelled;
                                                } catch (Exception caught) {
                                                    error = caught;
                                                    break failed;
                                                }
                                            } catch (Throwable caught) {
                                                failure = caught;
                                                break finish;
                                            }
                                            if (askOutcome == suspended) {
                                                return suspended;
                                            }
                                        }
                                        Unit outcome;
                                        askFailed: {
                                            Unit timedOutOutcome;
                                            askTimedOut: {
                                                Unit rejectedOutcome;
                                                askRejected: {
                                                    askAccepted: {
                                                        Unit doneOutcome;
                                                        try {
                                                            try {
                                                                // Maps the ASK result by ordinal: 0 is accepted, 1
                                                                // rejected with status 1008, 2 timed out with 1010
                                                                // and 3 failed with 1007.
                                                                AskResult askResult = (AskResult) askOutcome;
                                                                int ordinal = askResult.ordinal();
                                                                if (ordinal != 0) {
                                                                    if (ordinal != 1) {
                                                                        if (ordinal != 2) {
                                                                            if (ordinal != 3) {
                                                                                // Any other ordinal throws ShareUnexpectedState,
                                                                                // which the catches below route by its type: as an
                                                                                // Exception to the generic error handler, otherwise
                                                                                // to the failure finishing block.
                                                                                throw new ShareUnexpectedState();
                                                                            }
                                                                            ((LogBuilder) NsdSendProvider.getLog().atSevere().withLogSiteId(539))
                                                                                    .log("ASK request failed.");
                                                                            statusCallback.invoke(new Integer(1007), new MeterAction(7));
                                                                            outcome = Unit.INSTANCE;
                                                                            break askFailed;
                                                                        }
                                                                        ((LogBuilder) NsdSendProvider.getLog().atWarning().withLogSiteId(537))
                                                                                .log("ASK request timed out.");
                                                                        statusCallback.invoke(new Integer(1010), new MeterAction(6));
                                                                        timedOutOutcome = Unit.INSTANCE;
                                                                        break askTimedOut;
                                                                    }
                                                                    ((LogBuilder) NsdSendProvider.getLog().atWarning().withLogSiteId(535))
                                                                            .log("ASK request rejected by receiver.");
                                                                    statusCallback.invoke(new Integer(1008), new MeterAction(5));
                                                                    rejectedOutcome = Unit.INSTANCE;
                                                                    break askRejected;
                                                                }
                                                                ((LogBuilder) NsdSendProvider.getLog().atInfo().withLogSiteId(528)).log("ASK request accepted.");
                                                                // The upload happens only when the content has at
                                                                // least one item and does not skip the upload.
                                                                // Otherwise an accepted ASK ends the job with status
                                                                // 1006 and MeterAction(8), the same code a
                                                                // successful upload reports.
                                                                if (!((ShareContent) content).getItems().isEmpty() && !((ShareContent) content).skipsUpload()) {
                                                                    statusCallback.invoke(new Integer(1005), new MeterAction(9));
                                                                    // Resets the throughput baseline so that the final
                                                                    // log measures the upload itself rather than the
                                                                    // whole job.
                                                                    uploadStart = System.currentTimeMillis();
                                                                    break askAccepted;
                                                                }
                                                                statusCallback.invoke(new Integer(1006), new MeterAction(8));
                                                                doneOutcome = Unit.INSTANCE;
                                                            } catch (CancellationException caught) {
                                                                cancellation = caught;
                                                                break cancelled;
                                                            } catch (Exception caught) {
                                                                error = caught;
                                                                break failed;
                                                            }
                                                        } catch (Throwable caught) {
                                                            failure = caught;
                                                            break finish;
                                                        }
                                                        // Finishing block for an accepted ASK with nothing
                                                        // to upload, resuming in case 13.
                                                        this.transferTracker.close(null);
                                                        long elapsed = System.currentTimeMillis() - uploadStart;
                                                        double rate = elapsed > 0L ? totalBytes * 1000.0 / elapsed / 1.048576E06 : noThroughput;
                                                        LogBuilder summary = (LogBuilder) NsdSendProvider.getLog().atInfo().withLogSiteId(529);
                                                        long duration = StringUtils.toDuration(elapsed, DurationUnit.MILLISECONDS);
                                                        summary.log("Send job took %s, throughput: %.2f MB/s", new Throughput(duration),
                                                                rate);
                                                        NsdSendProvider provider = this.controller;
                                                        CoroutineContext closeContext = NsdSendProvider.getMainContext(provider).plus(DispatcherHolder.INSTANCE);
                                                        CloseHttpClientCoroutine closeCall = new CloseHttpClientCoroutine(provider, httpCall, null, 0);
                                                        this.result = doneOutcome;
                                                        this.pendingResult = null;
                                                        this.callback = null;
                                                        this.job = null;
                                                        this.state = 13;
                                                        if (CoroutineBuilders.withContext(closeContext, closeCall, this) != suspended) {
                                                            return doneOutcome;
                                                        }
                                                        return suspended;
                                                    }
                                                    // Upload request: the HTTP call, service info,
                                                    // content and target address go along with
                                                    // statusCallback wrapped in a DispatchFunction2 with
                                                    // 10 as its second argument, which serves as the
                                                    // progress callback.
                                                    try {
                                                        try {
                                                            NsdSendProvider provider = this.controller;
                                                            NsdServiceInfo info = (NsdServiceInfo) this.target.getServiceInfo().getValue();
                                                            DispatchFunction2 progressCallback = new DispatchFunction2(statusCallback, 10);
                                                            String address = this.targetAddress;
                                                            this.result = cancelToken;
                                                            this.pendingResult = statusCallback;
                                                            this.callback = httpCall;
                                                            // The content is not needed after the upload, so the
                                                            // job slot is cleared and case 14 reloads only the
                                                            // other three slots.
                                                            this.job = null;
                                                            this.bytesSent = totalBytes;
                                                            this.startTime = uploadStart;
                                                            this.state = 14;
                                                            uploadOutcome = provider.discoverWithShareContent(httpCall, info, (ShareContent) content, progressCallback, address, this);
                                                        } catch (CancellationException caught) {
                                                            cancellation = caught;
                                                            // Upload cancellations and errors break to the
                                                            // upload labels, which end at the same handlers as
                                                            // cancelled and failed.
                                                            break uploadCancelled;
                                                        } catch (Exception caught) {
                                                            error = caught;
                                                            break uploadFailed;
                                                        }
                                                    } catch (Throwable caught) {
                                                        failure = caught;
                                                        break finish;
                                                    }
                                                    if (uploadOutcome == suspended) {
                                                        return suspended;
                                                    }
                                                    break uploaded;
                                                }
                                                // Finishing block for a rejected ASK, resuming in
                                                // case 10; the baseline is still the start of the
                                                // job.
                                                this.transferTracker.close(null);
                                                long elapsed = System.currentTimeMillis() - uploadStart;
                                                double rate = elapsed > 0L ? totalBytes * 1000.0 / elapsed / 1.048576E06 : noThroughput;
                                                LogBuilder summary = (LogBuilder) NsdSendProvider.getLog().atInfo().withLogSiteId(536);
                                                long duration = StringUtils.toDuration(elapsed, DurationUnit.MILLISECONDS);
                                                summary.log("Send job took %s, throughput: %.2f MB/s", new Throughput(duration), rate);
                                                NsdSendProvider provider = this.controller;
                                                CoroutineContext closeContext = NsdSendProvider.getMainContext(provider).plus(DispatcherHolder.INSTANCE);
                                                CloseHttpClientCoroutine closeCall = new CloseHttpClientCoroutine(provider, httpCall, null, 0);
                                                this.result = rejectedOutcome;
                                                this.pendingResult = null;
                                                this.callback = null;
                                                this.job = null;
                                                this.state = 10;
                                                if (CoroutineBuilders.withContext(closeContext, closeCall, this) != suspended) {
                                                    return rejectedOutcome;
                                                }
                                                return suspended;
                                            }
                                            // Finishing block for a timed-out ASK, resuming in
                                            // case 11.
                                            this.transferTracker.close(null);
                                            long elapsed = System.currentTimeMillis() - uploadStart;
                                            double rate = elapsed > 0L ? totalBytes * 1000.0 / elapsed / 1.048576E06 : noThroughput;
                                            LogBuilder summary = (LogBuilder) NsdSendProvider.getLog().atInfo().withLogSiteId(538);
                                            long duration = StringUtils.toDuration(elapsed, DurationUnit.MILLISECONDS);
                                            summary.log("Send job took %s, throughput: %.2f MB/s", new Throughput(duration), rate);
                                            NsdSendProvider provider = this.controller;
                                            CoroutineContext closeContext = NsdSendProvider.getMainContext(provider).plus(DispatcherHolder.INSTANCE);
                                            CloseHttpClientCoroutine closeCall = new CloseHttpClientCoroutine(provider, httpCall, null, 0);
                                            this.result = timedOutOutcome;
                                            this.pendingResult = null;
                                            this.callback = null;
                                            this.job = null;
                                            this.state = 11;
                                            if (CoroutineBuilders.withContext(closeContext, closeCall, this) != suspended) {
                                                return timedOutOutcome;
                                            }
                                            return suspended;
                                        }
                                        // Finishing block for a failed ASK, resuming in case 12.
                                        this.transferTracker.close(null);
                                        long elapsed = System.currentTimeMillis() - uploadStart;
                                        double rate = elapsed > 0L ? totalBytes * 1000.0 / elapsed / 1.048576E06 : noThroughput;
                                        LogBuilder summary = (LogBuilder) NsdSendProvider.getLog().atInfo().withLogSiteId(540);
                                        long duration = StringUtils.toDuration(elapsed, DurationUnit.MILLISECONDS);
                                        summary.log("Send job took %s, throughput: %.2f MB/s", new Throughput(duration), rate);
                                        NsdSendProvider provider = this.controller;
                                        CoroutineContext closeContext = NsdSendProvider.getMainContext(provider).plus(DispatcherHolder.INSTANCE);
                                        CloseHttpClientCoroutine closeCall = new CloseHttpClientCoroutine(provider, httpCall, null, 0);
                                        this.result = outcome;
                                        this.pendingResult = null;
                                        this.callback = null;
                                        this.job = null;
                                        this.state = 12;
                                        if (CoroutineBuilders.withContext(closeContext, closeCall, this) != suspended) {
                                            return outcome;
                                        }
                                        return suspended;
                                    }
                                    // Maps the upload result by ordinal: 0 succeeded with status
                                    // 1006, 1 could not read media with 1011, 2 was cancelled with
                                    // 1018 and 3 failed with 1007; any other ordinal throws
                                    // ShareUnexpectedState.
                                    try {
                                        try {
                                            UploadResult uploadResult = (UploadResult) uploadOutcome;
                                            int ordinal = uploadResult.ordinal();
                                            if (ordinal != 0) {
                                                if (ordinal != 1) {
                                                    if (ordinal != 2) {
                                                        if (ordinal != 3) {
                                                            throw new ShareUnexpectedState();
                                                        }
                                                        ((LogBuilder) NsdSendProvider.getLog().atSevere().withLogSiteId(534)).log("UPLOAD request failed.");
                                                        statusCallback.invoke(new Integer(1007), new MeterAction(13));
                                                    } else {
                                                        ((LogBuilder) NsdSendProvider.getLog().atWarning().withLogSiteId(533)).log("UPLOAD request cancelled.");
                                                        // An upload reported as cancelled is a result value,
                                                        // not a CancellationException, so it gets this
                                                        // status report rather than the cancellation handler
                                                        // and status 1009.
                                                        statusCallback.invoke(new Integer(1018), new MeterAction(12));
                                                    }
                                                } else {
                                                    ((LogBuilder) NsdSendProvider.getLog().atWarning().withLogSiteId(532)).log("UPLOAD request failed to read media.");
                                                    statusCallback.invoke(new Integer(1011), new MeterAction(11));
                                                }
                                            } else {
                                                ((LogBuilder) NsdSendProvider.getLog().atInfo().withLogSiteId(530)).log("UPLOAD request succeeded.");
                                                statusCallback.invoke(new Integer(1006), new MeterAction(10));
                                            }
                                        } catch (CancellationException caught) {
                                            cancellation = caught;
                                            break uploadCancelled;
                                        } catch (Exception caught) {
                                            error = caught;
                                            break uploadFailed;
                                        }
                                    } catch (Throwable caught) {
                                        failure = caught;
                                        break finish;
                                    }
                                    // Finishing block after any upload result, resuming in case
                                    // 15; its baseline is the upload start set when the ASK was
                                    // accepted.
                                    this.transferTracker.close(null);
                                    long elapsed = System.currentTimeMillis() - uploadStart;
                                    double rate = elapsed > 0L ? totalBytes * 1000.0 / elapsed / 1.048576E06 : noThroughput;
                                    LogBuilder summary = (LogBuilder) NsdSendProvider.getLog().atInfo().withLogSiteId(531);
                                    long duration = StringUtils.toDuration(elapsed, DurationUnit.MILLISECONDS);
                                    summary.log("Send job took %s, throughput: %.2f MB/s", new Throughput(duration), rate);
                                    NsdSendProvider provider = this.controller;
                                    CoroutineContext closeContext = NsdSendProvider.getMainContext(provider).plus(DispatcherHolder.INSTANCE);
                                    CloseHttpClientCoroutine closeCall = new CloseHttpClientCoroutine(provider, httpCall, null, 0);
                                    // result is set to null here because case 15 returns
                                    // Unit.INSTANCE itself instead of reading a stashed value.
                                    this.result = null;
                                    this.pendingResult = null;
                                    this.callback = null;
                                    this.state = 15;
                                    if (CoroutineBuilders.withContext(closeContext, closeCall, this) == suspended) {
                                        return suspended;
                                    }
                                    return Unit.INSTANCE;
                                }
                            }
                            // Generic error handler for any Exception raised after content
                            // generation, including during preparation, conversion, the waits, the
                            // ASK and the upload.
                            try {
                                ((LogBuilder) ((LogBuilder) NsdSendProvider.getLog().atSevere()).withCause(error).withLogSiteId(526)).log("Error sending to target");
                                statusCallback.invoke(new Integer(1007), new MeterAction(15));
                            } catch (Throwable caught) {
                                failure = caught;
                                break finish;
                            }
                            // Finishing block after the generic error, resuming in case 16. The
                            // byte count is whatever size was known when the error happened, 0 if
                            // conversion had not finished.
                            this.transferTracker.close(null);
                            long elapsed = System.currentTimeMillis() - uploadStart;
                            double rate = elapsed > 0L ? totalBytes * 1000.0 / elapsed / 1.048576E06 : noThroughput;
                            LogBuilder summary = (LogBuilder) NsdSendProvider.getLog().atInfo().withLogSiteId(527);
                            long duration = StringUtils.toDuration(elapsed, DurationUnit.MILLISECONDS);
                            summary.log("Send job took %s, throughput: %.2f MB/s", new Throughput(duration), rate);
                            NsdSendProvider provider = this.controller;
                            CoroutineContext closeContext = NsdSendProvider.getMainContext(provider).plus(DispatcherHolder.INSTANCE);
                            CloseHttpClientCoroutine closeCall = new CloseHttpClientCoroutine(provider, httpCall, null, 0);
                            this.result = null;
                            this.pendingResult = null;
                            this.callback = null;
                            this.job = null;
                            this.content = null;
                            this.state = 16;
                            if (CoroutineBuilders.withContext(closeContext, closeCall, this) == suspended) {
                                return suspended;
                            }
                            return Unit.INSTANCE;
                        }
                    }
                    // General cancellation handler: logs at info with the cause, reports status
                    // 1009 with MeterAction(14) unless SendFlags suppresses it or the cancel token
                    // reports itself cancelled, then rethrows.
                    try {
                        ((LogBuilder) ((LogBuilder) NsdSendProvider.getLog().atInfo()).withCause(cancellation).withLogSiteId(524)).log("Send job was cancelled.");
                        if (!SendFlags.suppressCancelStatus() && !cancelToken.isCancelled()) {
                            statusCallback.invoke(new Integer(1009), new MeterAction(14));
                        }
                        // The rethrow is caught right below and stored as the failure, so the
                        // cancellation propagates only after the finishing block has closed
                        // everything.
                        throw cancellation;
                    } catch (Throwable caught) {
                        failure = caught;
                    }
                }
            }
            // Failure finishing block, reached by rethrown cancellations and by any Throwable that
            // is not an Exception. It runs the same cleanup as the other finishing blocks before
            // rethrowing.
            this.transferTracker.close(null);
            long elapsed = System.currentTimeMillis() - uploadStart;
            double rate = elapsed > 0L ? totalBytes * 1000.0 / elapsed / 1.048576E06 : noThroughput;
            LogBuilder summary = (LogBuilder) NsdSendProvider.getLog().atInfo().withLogSiteId(525);
            long duration = StringUtils.toDuration(elapsed, DurationUnit.MILLISECONDS);
            summary.log("Send job took %s, throughput: %.2f MB/s", new Throughput(duration), rate);
            NsdSendProvider provider = this.controller;
            CoroutineContext closeContext = NsdSendProvider.getMainContext(provider).plus(DispatcherHolder.INSTANCE);
            CloseHttpClientCoroutine closeCall = new CloseHttpClientCoroutine(provider, httpCall, null, 0);
            // The throwable is stashed with state 17 so that, if the close call suspends, the
            // default case can rethrow it on resume.
            this.result = failure;
            this.pendingResult = null;
            this.callback = null;
            this.job = null;
            this.content = null;
            this.state = 17;
            // When the close call finishes without suspending, the failure is thrown at once.
            if (CoroutineBuilders.withContext(closeContext, closeCall, this) != suspended) {
                throw failure;
            }
            return suspended;
        } catch (Throwable thrown) {
            // sneakyThrow throws before it returns; the throw keyword here only lets the method
            // end without a return statement.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at runtime and the original
        // throwable, checked or not, is thrown as it is.
        throw (T) thrown;
    }
}
