/*
 * A two-argument suspend lambda with two state machines chosen by variant. Variant 0 takes a
 * coroutine scope and calls NsdDiscoveryManager.resolveService again and again, waiting 3000 ms
 * after each failure, until it resolves, the error names a skipped Google device, or the scope
 * stops being active. On success it switches to the UI dispatcher and runs an NsdSuccessNotifier.
 * Any other variant takes a FlowCollector, emits info, waits for targetId, then emits controller.
 * invoke builds a fresh copy through create and starts it, while state and scope carry progress
 * across suspensions.
 */
package unnamed;

import android.net.nsd.NsdServiceInfo;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

// Suspend lambda with two variants: an NSD resolution retry loop and a two-value emitter
public final class NsdResolveJob extends CoroutineImpl implements SuspendPredicate2 {
    /**
     * Resume point: 0 is a fresh start; in the emitting variant 1, 2 and 3 follow the first emit,
     * the delay and the last emit; in the resolving variant 1 follows resolveService, 2 the UI
     * notification and 3 the retry delay.
     */
    int state;
    /**
     * The FlowCollector or ContentWrapper bound by create, saved here before each suspension so
     * the resumed call can restore it.
     */
    private Object scope;
    private final int variant;
    /**
     * In the resolving variant this only appears in log messages; in the emitting variant it is
     * the argument to delayFor.
     */
    final long targetId;
    final Object controller;
    final Object info;

    // Constructor for the resolving variant
    public NsdResolveJob(long targetId, NsdDiscoveryManager controller, NsdServiceInfo info, Continuation completion, int variant) {
        super(2, completion);
        this.variant = variant;
        this.targetId = targetId;
        this.controller = controller;
        this.info = info;
    }

    // Constructor for the emitting variant
    public NsdResolveJob(Object info, long targetId, Object controller, Continuation completion, int variant) {
        super(2, completion);
        this.variant = variant;
        this.info = info;
        this.targetId = targetId;
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object a) {
        if (this.variant != 0) {
            // Emitting variant: emits info, waits, then emits controller
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            int state = this.state;
            
            FlowCollector scope;
            waited: {
                // State 3 means the final emit already finished, so only a failure check remains;
                // state 2 skips straight to the final emit.
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            CoroutineUtilsKt.throwOnFailure(a);
                            return Unit.INSTANCE;
                        }
                        scope = (FlowCollector) this.scope;
                        CoroutineUtilsKt.throwOnFailure(a);
                        break waited;
                    }
                    scope = (FlowCollector) this.scope;
                    CoroutineUtilsKt.throwOnFailure(a);
                } else {
                    CoroutineUtilsKt.throwOnFailure(a);
                    scope = (FlowCollector) this.scope;
                    Object info = this.info;
                    this.scope = scope;
                    this.state = 1;
                    if (scope.emit(info, this) == suspended) {
                        return suspended;
                    }
                }
                
                // Reached on a fresh start after a first emit that did not suspend, or on
                // resumption from state 1.
                long targetId = this.targetId;
                this.scope = scope;
                this.state = 2;
                if (CoroutineUtils.delayFor(targetId, this) == suspended) {
                    return suspended;
                }
            }
            Object controller = this.controller;
            // The collector is cleared before the last suspension since nothing after it reads the
            // field.
            this.scope = null;
            this.state = 3;
            if (scope.emit(controller, this) == suspended) {
                return suspended;
            }
            return Unit.INSTANCE;
        }

        // Resolving variant: retries NSD resolution until it succeeds or the scope ends
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.state;
        
        Object scope;
        Object result;
        resolved: {
            if (state != 0) {
                // Resuming after resolveService: the outcome arrives wrapped, and its value is
                // either an NsdServiceInfo or a Failure.
                if (state == 1) {
                    scope = this.scope;
                    CoroutineUtilsKt.throwOnFailure(a);
                    result = ((ResultUtils)a).value;
                    break resolved;
                }
                if (state == 2) {
                    CoroutineUtilsKt.throwOnFailure(a);
                    return Unit.INSTANCE;
                }
                // State 3 resumes after the retry delay and falls through to the activity check
                // before a new attempt.
                scope = this.scope;
                CoroutineUtilsKt.throwOnFailure(a);
            } else {
                CoroutineUtilsKt.throwOnFailure(a);
                scope = this.scope;
            }
            // A cancelled or finished scope ends the job without another resolution attempt.
            if (!CoroutineUtils.isActive((ContentWrapper) scope)) {
                return Unit.INSTANCE;
            }
            LogApi logApi = (LogApi) NsdDiscoveryManager.logger.atVerbose().withSite(515);
            long targetId = this.targetId;
            logApi.log("Attempting to resolve NSD service for target %s", targetId);

            NsdDiscoveryManager controller = (NsdDiscoveryManager) this.controller;
            NsdServiceInfo info = (NsdServiceInfo) this.info;
            this.scope = scope;
            this.state = 1;
            // If resolveService completes without suspending, its return value is used directly as
            // the outcome.
            Object method = controller.resolveService(info, this);
            if (method == suspended) {
                return suspended;
            }
            result = method;
        }

        do {
            // Any non-Failure outcome is taken as the resolved service; a Failure gives null and
            // goes to the error path.
            NsdServiceInfo nsdInfo = true != (result instanceof Failure) ? (NsdServiceInfo) result : null;
            if (nsdInfo != null) {
                LogApi resolveLog = (LogApi) NsdDiscoveryManager.logger.atDebug().withSite(518);
                long targetId = this.targetId;
                resolveLog.log("Successfully resolved target %s: %s", targetId, nsdInfo);

                TaskDispatcher dispatcher = DefaultDispatchers.dispatcher;
                NsdDiscoveryManager controller = (NsdDiscoveryManager) this.controller;
                UiDispatcher context = UiDispatcherHolder.dispatcher;
                // Mode 1 makes the notifier send NsdResolveSuccess to the manager's command
                // channel; scope is cleared because the job ends after this step.
                NsdSuccessNotifier notifier = new NsdSuccessNotifier(controller, nsdInfo, null, 1);
                this.scope = null;
                this.state = 2;
                if (CoroutineUtils.withContext(context, notifier, this) == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            }

            Throwable throwable = ResultUtils.exceptionOrNull(result);
            if (throwable != null) {
                String message = throwable.getMessage();
                // An error message containing this text ends the job entirely, with no warning and
                // no retry delay.
                if (message != null && CoroutineUtilsKt.contains(message, "Skipping Google device")) {
                    LogApi apiTarget2 = (LogApi) NsdDiscoveryManager.logger.atVerbose().withSite(517);
                    long targetId = this.targetId;
                    apiTarget2.log("Skipping target %s because it's a Google device.", targetId);
                    return Unit.INSTANCE;
                }
            }

            LogApi resolveRetryLog = (LogApi) NsdDiscoveryManager.logger.atWarning().withSite(516);
            long targetId = this.targetId;
            // Taken again for the warning; a null throwable logs a null error text.
            throwable = ResultUtils.exceptionOrNull(result);
            resolveRetryLog.log("Failed to resolve target %s, will retry. Error: %s", targetId, throwable != null ? throwable.getMessage() : null);

            this.scope = scope;
            this.state = 3;
            // Example: three failed attempts in a row mean two 3000 ms waits, at least 6000 ms
            // between the first and third call.
            if (CoroutineUtils.delay(3000L, this) == suspended) {
                return suspended;
            }
            
            if (!CoroutineUtils.isActive((ContentWrapper) scope)) {
                return Unit.INSTANCE;
            }
            LogApi retryLog = (LogApi) NsdDiscoveryManager.logger.atVerbose().withSite(515);
            targetId = this.targetId;
            retryLog.log("Attempting to resolve NSD service for target %s", targetId);

            NsdDiscoveryManager controller = (NsdDiscoveryManager) this.controller;
            NsdServiceInfo info = (NsdServiceInfo) this.info;
            this.scope = scope;
            this.state = 1;
            result = controller.resolveService(info, this);
        } while (result != suspended);
        return suspended;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        if (this.variant != 0) {
            // A fresh job bound to the argument runs from state 0, so this instance's own state is
            // untouched.
            Continuation continuation = this.create((FlowCollector) o, (Continuation) o1);
            Unit unit = Unit.INSTANCE;
            return ((NsdResolveJob)continuation).invokeSuspend(unit);
        }
        Continuation continuation = this.create((ContentWrapper) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        return ((NsdResolveJob)continuation).invokeSuspend(unit);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        if (this.variant != 0) {
            // The copy keeps the constructor argument order of its variant, and value becomes the
            // scope.
            NsdResolveJob job = new NsdResolveJob(this.info, this.targetId, this.controller, completion, 1);
            job.scope = value;
            return job;
        }
        long targetId = this.targetId;
        Object controller = this.controller;
        NsdServiceInfo info = (NsdServiceInfo) this.info;
        NsdResolveJob job = new NsdResolveJob(targetId, (NsdDiscoveryManager) controller, info, completion, 0);
        job.scope = value;
        return job;
    }
}
