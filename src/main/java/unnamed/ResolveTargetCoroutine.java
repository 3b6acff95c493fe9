/*
 * Two coroutine bodies share this class, chosen by kind. Kind 0 runs in a CoroutineScope and keeps
 * trying to resolve an NSD service: each attempt calls the provider's resolveService, and a
 * success sends an NsdResolveSuccessAction to the provider's actor channel, while a failure waits
 * 3 seconds and tries again as long as the scope is active. Kind 1 runs against a ValueCollector:
 * it emits the first stored value, waits for the stored interval, and then emits the second. label
 * records the suspension point to resume from, and pendingState holds the scope or collector
 * across suspensions.
 */
package unnamed;

import android.net.nsd.NsdServiceInfo;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResolveTargetCoroutine extends SuspendLambda implements Continuation2 {
    /**
     * 0 before the first step, 1 after the first call (resolve or first emit), 2 after a delay, 3
     * after the final emit of kind 1.
     */
    int label;
    /**
     * Starts as the receiver passed to create; it is written again before each suspension so the
     * resumed call can reload the scope or collector.
     */
    private Object pendingState;
    private final int kind;
    /**
     * For kind 0 this is the target id used only in logs; for kind 1 it is the delay between the
     * two emits.
     */
    final long targetId;
    /**
     * Typed as Object because kind 1 stores any value here; kind 0 casts it to NsdSendProvider
     * before use.
     */
    final Object resolver;
    final Object serviceInfo;

    public ResolveTargetCoroutine(long targetId, NsdSendProvider nsdSendProvider, NsdServiceInfo nsdServiceInfo, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.targetId = targetId;
        this.resolver = nsdSendProvider;
        this.serviceInfo = nsdServiceInfo;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        if (kind != 0) {
            // Kind 1 uses the (Object, long, Object) constructor, passing serviceInfo first and
            // resolver second so each value lands back in the same field.
            ResolveTargetCoroutine resolveTargetCoroutine = new ResolveTargetCoroutine(this.serviceInfo, this.targetId, this.resolver, continuation, 1);
            resolveTargetCoroutine.pendingState = obj;
            return resolveTargetCoroutine;
        }
        long targetId = this.targetId;
        Object nsdSendProvider = this.resolver;
        NsdServiceInfo nsdServiceInfo = (NsdServiceInfo) this.serviceInfo;
        ResolveTargetCoroutine resolveTargetCoroutine = new ResolveTargetCoroutine(targetId, (NsdSendProvider) nsdSendProvider, nsdServiceInfo, continuation, 0);
        resolveTargetCoroutine.pendingState = obj;
        return resolveTargetCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        if (kind != 0) {
            Continuation continuation = create((ValueCollector) obj, (Continuation) obj2);
            Unit unit = Unit.INSTANCE;
            return ((ResolveTargetCoroutine) continuation).invokeSuspend(unit);
        }
        Continuation continuation = create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return ((ResolveTargetCoroutine) continuation).invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        if (kind != 0) {
            // Emits the first value, waits, then emits the second value.
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            int label = this.label;
            ValueCollector collector;
            emitSecond: {
                // Resume dispatch for kind 1: label 1 continues at the delay, label 2 goes
                // straight to the second emit, and any other non-zero label (3) just checks the
                // result and returns Unit.
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            CollectionUtils.throwOnFailure(obj);
                            return Unit.INSTANCE;
                        }
                        collector = (ValueCollector) this.pendingState;
                        CollectionUtils.throwOnFailure(obj);
                        break emitSecond;
                    }
                    collector = (ValueCollector) this.pendingState;
                    CollectionUtils.throwOnFailure(obj);
                } else {
                    CollectionUtils.throwOnFailure(obj);
                    collector = (ValueCollector) this.pendingState;
                    Object first = this.serviceInfo;
                    this.pendingState = collector;
                    this.label = 1;
                    // If emit completes without suspending, control falls through to the delay in
                    // the same call.
                    if (collector.emit(first, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                long interval = this.targetId;
                this.pendingState = collector;
                this.label = 2;
                // On resumption with label 2 the labelled block is left and the second value is
                // emitted.
                if (CoroutineBuilders.delay(interval, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
            Object second = this.resolver;
            // The collector reference is dropped before the last emit, since nothing after that
            // resumption reads it.
            this.pendingState = null;
            this.label = 3;
            if (collector.emit(second, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
            return Unit.INSTANCE;
        }
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        CoroutineScope scope;
        Object resolveResult;
        resolved: {
            // Resume dispatch for kind 0: label 1 means resolveService has just completed, so obj
            // is its Result2 and the loop below uses its value; any other non-zero label means the
            // retry delay finished, so control falls through to a new attempt.
            if (label != 0) {
                Object state = this.pendingState;
                if (label == 1) {
                    scope = (CoroutineScope) state;
                    CollectionUtils.throwOnFailure(obj);
                    resolveResult = ((Result2) obj).value;
                    break resolved;
                }
                scope = (CoroutineScope) state;
                CollectionUtils.throwOnFailure(obj);
            } else {
                CollectionUtils.throwOnFailure(obj);
                scope = (CoroutineScope) this.pendingState;
            }
            // Checked before every attempt, so cancelling the scope ends the retries quietly with
            // Unit.
            if (!CoroutineBuilders.isActive(scope)) {
                return Unit.INSTANCE;
            }
            ((LogBuilder) NsdSendProvider.log.debugLogger().withCode(493)).debug("Attempting to resolve NSD service for target %s", this.targetId);
            Object nsdSendProvider = this.resolver;
            Object nsdServiceInfo = this.serviceInfo;
            this.pendingState = scope;
            this.label = 1;
            NsdServiceInfo info = (NsdServiceInfo) nsdServiceInfo;
            resolveResult = ((NsdSendProvider) nsdSendProvider).resolveService(info, this);
            // On suspension, the next resume arrives with label 1 and carries the resolve result.
            if (resolveResult == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // Retries the resolution every 3 seconds while the scope is active.
        do {
            // A failure result becomes null here, so only a successful resolve is cast to
            // NsdServiceInfo.
            NsdServiceInfo resolvedInfo = (NsdServiceInfo) (true != resolveResult instanceof kotlin.Result.Failure ? resolveResult : null);
            if (resolvedInfo != null) {
                Logger3 logger3 = NsdSendProvider.log;
                ((LogBuilder) logger3.infoLogger().withCode(496)).log("Successfully resolved target %s: %s", this.targetId, resolvedInfo);
                Object nsdSendProvider = this.resolver;
                NsdResolveSuccessAction nsdResolveSuccessAction = new NsdResolveSuccessAction(resolvedInfo);
                // trySend does not suspend; if the actor channel is closed only an error is
                // logged, and the coroutine still ends without retrying.
                if (!ChannelUtils.isSent(ChannelCalls.trySend(((NsdSendProvider) nsdSendProvider).actorChannel, nsdResolveSuccessAction))) {
                    ((LogBuilder) logger3.errorLogger().withCode(497)).message("Failed to send NsdResolveSuccess action. Actor channel is closed.");
                }
                return Unit.INSTANCE;
            }
            Throwable exceptionOrNull = Result2.exceptionOrNull(resolveResult);
            if (exceptionOrNull != null) {
                String message = exceptionOrNull.getMessage();
                // A failure whose message contains "Skipping Google device" ends the loop without
                // retrying.
                if (message != null && StringUtils.contains(message, "Skipping Google device", false)) {
                    ((LogBuilder) NsdSendProvider.log.debugLogger().withCode(495)).debug("Skipping target %s because it's a Google device.", this.targetId);
                    return Unit.INSTANCE;
                }
            }
            LogBuilder logWithCode = (LogBuilder) NsdSendProvider.log.warnLogger().withCode(494);
            long targetId = this.targetId;
            Throwable exceptionOrNull2 = Result2.exceptionOrNull(resolveResult);
            // The error text is null when the result holds no exception.
            logWithCode.log("Failed to resolve target %s, will retry. Error: %s", targetId, exceptionOrNull2 != null ? exceptionOrNull2.getMessage() : null);
            this.pendingState = scope;
            this.label = 2;
            // If the delay suspends the loop is left and the marker returned; the resume then
            // arrives with label 2 and begins a new attempt.
            if (CoroutineBuilders.delayFor(3000L, this) == coroutineSingletons) {
                break;
            }
            if (!CoroutineBuilders.isActive(scope)) {
                return Unit.INSTANCE;
            }
            ((LogBuilder) NsdSendProvider.log.debugLogger().withCode(493)).debug("Attempting to resolve NSD service for target %s", this.targetId);
            Object nsdSendProvider = this.resolver;
            Object nsdServiceInfo = this.serviceInfo;
            this.pendingState = scope;
            this.label = 1;
            NsdServiceInfo info = (NsdServiceInfo) nsdServiceInfo;
            resolveResult = ((NsdSendProvider) nsdSendProvider).resolveService(info, this);
        } while (resolveResult != coroutineSingletons);
        return coroutineSingletons;
    }

    /**
     * Used by create for kind 1, where the two values and the interval need not be a service,
     * provider or target id.
     */
    public ResolveTargetCoroutine(Object first, long interval, Object second, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.serviceInfo = first;
        this.targetId = interval;
        this.resolver = second;
    }
}
