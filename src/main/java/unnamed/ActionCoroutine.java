/*
 * Runs one of nine small coroutine bodies, chosen by caseIndex, each working on up to three
 * captured objects held in firstArg, secondArg and thirdArg. A caller builds an instance through
 * the constructor that matches its case. invoke then calls create to make a fresh copy bound to
 * the given continuation and starts that copy with invokeSuspend. invokeSuspend is a state
 * machine: label 0 marks the first run, label is set before each suspending call, and
 * COROUTINE_SUSPENDED is returned when that call parks, so a resumed run re-enters with a nonzero
 * label and only checks the result. Which slot holds which argument differs per case, so create
 * and invokeSuspend must use the same slot order as the constructor for each case.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.time.Duration;

import java.util.zip.ZipOutputStream;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/** Shared suspend lambda; {@code caseIndex} selects which body runs. */
public final class ActionCoroutine extends SuspendLambda implements Continuation2 {
    /**
     * Resume point of the state machine. It is 0 before the first run and is set to the next step
     * just before each suspending call, so a resumed run skips work it already started.
     */
    int label;
    /**
     * Selects the body used by invoke, invokeSuspend and create. It is fixed at construction and
     * carried into every copy made by create; values 0 to 7 have their own branch, and any other
     * value takes the default branch (create passes 8).
     */
    private final int caseIndex;
    /**
     * The three slots hold arguments whose types depend on the case. Each constructor fills them
     * in its own order, and the casts in invokeSuspend and create rely on that order.
     */
    final Object firstArg;
    final Object thirdArg;
    final Object secondArg;

    /**
     * Case 1 layout: the binder goes to firstArg, the status callback to thirdArg and the provider
     * call to secondArg.
     */
    public ActionCoroutine(LiteSharingProviderBinder liteSharingProviderBinder, StatusCallback2 callback, DataSourceProvider dataSourceProvider, Continuation continuation, int i) {
        // Arity 2 matches invoke, which takes a scope and a continuation.
        super(2, continuation);
        this.caseIndex = i;
        this.firstArg = liteSharingProviderBinder;
        this.thirdArg = callback;
        this.secondArg = dataSourceProvider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch does the same thing: it creates a copy for this call's continuation and
        // runs it from label 0 with Unit as the result, so each invoke works on a fresh copy
        // rather than on this instance.
        switch (this.caseIndex) {
            case 0:
                return ((ActionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ActionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((ActionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((ActionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((ActionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((ActionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((ActionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((ActionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ActionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Returns Unit.INSTANCE when the chosen body finishes, or COROUTINE_SUSPENDED when a
     * suspending call parks it. When the caller later resumes it, result holds that call's
     * outcome, and throwOnFailure rethrows it if it carries a failure.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended;
        switch (this.caseIndex) {
            case 0: {
                // Writes the live photo's video into the zip stream using the provider's context.
                // A resumed run (label 1) only checks the result and returns Unit.
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (this.label != 0) {
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    LivePhoto livePhoto = (LivePhoto) this.firstArg;
                    Context context = ((NsdSendProvider) this.secondArg).context;
                    ZipOutputStream zipOutputStream = (ZipOutputStream) this.thirdArg;
                    this.label = 1;
                    if (livePhoto.writeVideoZip(context, zipOutputStream, this) == suspended) {
                        return suspended;
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                int intValue;
                // True when the provider call has already suspended once and result now carries
                // its value.
                boolean resumed = this.label != 0;
                if (!resumed) {
                    // A failure handed to the first run is not caught below.
                    ResultKt.throwOnFailure(result);
                }
                try {
                    if (resumed) {
                        ResultKt.throwOnFailure(result);
                    } else {
                        // The provider call runs on the low-power dispatcher through withContext.
                        // Its result must be a Number, which is read as the status code.
                        MoseyDispatchers moseyDispatchers = MoseyDispatchers.INSTANCE;
                        IoContext moseyCallDispatcher = MoseyDispatchers.getLowPowerDispatcher();
                        DataSourceProvider call = (DataSourceProvider) this.secondArg;
                        // SuspendTask 2 runs the call (its Function0 name for a DataSourceProvider).
                        SuspendTask suspendTask = new SuspendTask(new Function0() {
                            @Override
                            public Object invoke() {
                                return call.invoke();
                            }
                        }, null, 2);
                        this.label = 1;
                        result = CoroutineBuilders.withContext(moseyCallDispatcher, suspendTask, this);
                        if (result == suspended) {
                            return suspended;
                        }
                    }
                    // Reached both directly and after resumption. For example, a call that returns
                    // 0 reports Status(0); a result that is not a Number throws
                    // ClassCastException, which the catch below turns into status 13.
                    intValue = ((Number) result).intValue();
                } catch (Exception exception) {
                    LiteSharingProviderBinder.LOG.warning().withCause(exception).atLine(150).write("Failed to execute provider call due to uncaught exception");
                    intValue = 13;
                }
                // reportResult can throw RemoteException. It is logged instead of rethrown, so the
                // coroutine ends normally either way.
                try {
                    ((StatusCallback2) this.thirdArg).reportResult(new Status(intValue, null, null, null));
                } catch (RemoteException e) {
                    LiteSharingProviderBinder.LOG.error().withCause(e).atLine(159).write("reportStatus failed");
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Same shape as case 0 but writes the live photo to an ArchiveSink. Here the live
                // photo sits in thirdArg and the provider in firstArg.
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (this.label != 0) {
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    LivePhoto livePhoto2 = (LivePhoto) this.thirdArg;
                    Context context2 = ((NsdSendProvider) this.firstArg).context;
                    ArchiveSink dataSink = (ArchiveSink) this.secondArg;
                    this.label = 1;
                    if (livePhoto2.writeToSink(context2, dataSink, this) == suspended) {
                        return suspended;
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (this.label != 0) {
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    // Waits for the tombstone duration. For example, a Duration of 30 seconds
                    // gives toMillis 30000, so delay parks the coroutine for 30000 ms.
                    long toMillis = ((Duration) this.secondArg).toMillis();
                    this.label = 1;
                    if (CoroutineBuilders.delay(toMillis, this) == suspended) {
                        return suspended;
                    }
                }
                // Runs once the delay is over, on the direct path and after resumption alike.
                NsdSendProvider.log.info().atLine(550).writeFormatted("Tombstone timer expired for target %s. Ejecting.", ((DiscoveredTarget) this.thirdArg).targetId);
                // trySend does not suspend. If it does not succeed, the eject action is dropped
                // and only a warning is logged.
                if (!ChannelUtils.succeeded(ChannelCalls.trySend(((NsdSendProvider) this.firstArg).actorChannel, new EjectFromTombstoneAction(((DiscoveredTarget) this.thirdArg).targetId)))) {
                    NsdSendProvider.log.warning().atLine(551).write("Failed to send EjectFromTombstone action. Actor channel is closed.");
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // The server call suspends until it returns. A resumed run only checks the result
                // for a failure.
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (this.label != 0) {
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    this.label = 1;
                    // An Ask starts the transfer, identified by the transfer id and the address
                    // derived from the target. Case 6 ends it with the same pair.
                    if (((ReceiveProvider) this.secondArg).httpServer.startTransfer(((DestinationDir) this.firstArg).getTransferId(), MimeUtils.toAddress((TargetIdentifier) this.thirdArg), this) == suspended) {
                        return suspended;
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (this.label != 0) {
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    this.label = 1;
                    // Passes the receive channel through BackoffFlow, throttleFlow and wrapFlow,
                    // then collects every item with a ReceiveCollector built from the collector
                    // continuation and the receive provider. The coroutine ends when collection
                    // completes.
                    if (SharedHelpers.wrapFlow(SharedHelpers.throttleFlow(new BackoffFlow((ChannelReceive) this.secondArg))).collect(new ReceiveCollector((Continuation2) this.firstArg, (ReceiveProvider) this.thirdArg, 1), this) == suspended) {
                        return suspended;
                    }
                }
                return Unit.INSTANCE;
            }
            // Uses the same slot layout as case 4 (directory in firstArg, provider in secondArg,
            // target in thirdArg), so both cases derive the same transfer id and address.
            case 6: {
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (this.label != 0) {
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    this.label = 1;
                    if (((ReceiveProvider) this.secondArg).httpServer.endTransfer(((DestinationDir) this.firstArg).getTransferId(), MimeUtils.toAddress((TargetIdentifier) this.thirdArg), this) == suspended) {
                        return suspended;
                    }
                }
                return Unit.INSTANCE;
            }
            case 7: {
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Picks one of three paths by secondArg. NO_TRANSFORM collects the flow into the
                // scope at once. DEFAULT_TRANSFORM first drains the source's receive flow with an
                // EmptyCollector and then collects. Any other transform is applied to the receive
                // flow and the output is collected with ConsumeWithFlow.
                int label = this.label;
                if (label != 0) {
                    // Labels 1, 3 and 4 mark a final step that has already run, so resumption only
                    // checks the result. Label 2 falls through to the final collect.
                    if (label == 1 || label != 2) {
                        ResultKt.throwOnFailure(result);
                        return Unit.INSTANCE;
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    // An identity check against the sentinel object: only that exact instance
                    // selects this path.
                    if (this.secondArg == FlowDefaults.NO_TRANSFORM) {
                        this.label = 1;
                        if (((CountryCodeFlow) this.thirdArg).collect((CoroutineScope2) this.firstArg, this) == suspended) {
                            return suspended;
                        }
                        return Unit.INSTANCE;
                    }
                    if (this.secondArg != FlowDefaults.DEFAULT_TRANSFORM) {
                        CountryCodeFlow cancellable = FlowBuilders.transformFlow(((FlowTransform) this.secondArg).applyTo(((FlowSource) this.firstArg).getReceiveFlow()));
                        ConsumeWithFlow consumeWithFlow = new ConsumeWithFlow((CountryCodeFlow) this.thirdArg, (FlowSource) this.firstArg, null, 0);
                        this.label = 4;
                        if (Closeables.collectSafely(cancellable, consumeWithFlow, this) == suspended) {
                            return suspended;
                        }
                        return Unit.INSTANCE;
                    }
                    EmptyCollector emptyCollector = new EmptyCollector(null);
                    this.label = 2;
                    if (Closeables.collectFromChannel(((FlowSource) this.firstArg).getReceiveFlow(), emptyCollector, this) == suspended) {
                        return suspended;
                    }
                }
                // Reached after the drain step, either directly or on resumption with label 2.
                this.label = 3;
                if (((CountryCodeFlow) this.thirdArg).collect((CoroutineScope2) this.firstArg, this) == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            }
            default: {
                // Any caseIndex outside 0 to 7 lands here. It emits the value in thirdArg, with
                // the scope in firstArg, through the holder's emitter.
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (this.label != 0) {
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    this.label = 1;
                    if (((SharedFlowHolder) this.secondArg).emitter.emit(this.firstArg, this.thirdArg, this) == suspended) {
                        return suspended;
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Rebuilds a copy with the same caseIndex bound to the new continuation. Each stored slot is
     * passed back through the constructor that first filled it, so it lands where invokeSuspend
     * expects it. The obj argument is not stored.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.caseIndex) {
            case 0:
                return new ActionCoroutine((LivePhoto) this.firstArg, (NsdSendProvider) this.secondArg, (CountingZipOutputStream) this.thirdArg, continuation, 0);
            case 1:
                return new ActionCoroutine((LiteSharingProviderBinder) this.firstArg, (StatusCallback2) this.thirdArg, (DataSourceProvider) this.secondArg, continuation, 1);
            case 2:
                return new ActionCoroutine((LivePhoto) this.thirdArg, (NsdSendProvider) this.firstArg, (ArchiveSink) this.secondArg, continuation, 2);
            case 3:
                return new ActionCoroutine((Duration) this.secondArg, (DiscoveredTarget) this.thirdArg, (NsdSendProvider) this.firstArg, continuation, 3);
            case 4:
                return new ActionCoroutine((ReceiveProvider) this.secondArg, (DestinationDir) this.firstArg, (TargetIdentifier) this.thirdArg, continuation, 4);
            case 5:
                return new ActionCoroutine((ActorChannel) this.secondArg, (Continuation2) this.firstArg, (ReceiveProvider) this.thirdArg, continuation, 5);
            case 6:
                // The trailing null selects the six-parameter overload. Its array argument is not
                // stored.
                return new ActionCoroutine((ReceiveProvider) this.secondArg, (DestinationDir) this.firstArg, (TargetIdentifier) this.thirdArg, continuation, 6, null);
            case 7:
                return new ActionCoroutine((FlowTransform) this.secondArg, (CountryCodeFlow) this.thirdArg, (FlowSource) this.firstArg, continuation, 7);
            default:
                // Passes 8 as caseIndex, which invokeSuspend handles in its default branch.
                return new ActionCoroutine((SharedFlowHolder) this.secondArg, (CoroutineScope2) this.firstArg, this.thirdArg, continuation, 8);
        }
    }

    /**
     * Case 0 layout: live photo in firstArg, provider in secondArg, zip stream in thirdArg.
     */
    public ActionCoroutine(LivePhoto livePhoto, NsdSendProvider nsdSendProvider, CountingZipOutputStream zipStream, Continuation continuation, int i) {
        super(2, continuation);
        this.caseIndex = i;
        this.firstArg = livePhoto;
        this.secondArg = nsdSendProvider;
        this.thirdArg = zipStream;
    }

    /**
     * Case 2 layout: the roles are swapped relative to case 0, with the provider in firstArg and
     * the live photo in thirdArg.
     */
    public ActionCoroutine(LivePhoto livePhoto, NsdSendProvider nsdSendProvider, ArchiveSink dataSink, Continuation continuation, int i) {
        super(2, continuation);
        this.caseIndex = i;
        this.thirdArg = livePhoto;
        this.firstArg = nsdSendProvider;
        this.secondArg = dataSink;
    }

    /**
     * Layout for cases 4 and 6: destination directory in firstArg, receive provider in secondArg,
     * target in thirdArg.
     */
    public ActionCoroutine(ReceiveProvider receiveProvider, DestinationDir destinationDir, TargetIdentifier targetIdentifier, Continuation continuation, int i) {
        super(2, continuation);
        this.caseIndex = i;
        this.secondArg = receiveProvider;
        this.firstArg = destinationDir;
        this.thirdArg = targetIdentifier;
    }

    /**
     * Same slot layout as the constructor above; the marker argument is not kept.
     */
    public ActionCoroutine(ReceiveProvider receiveProvider, DestinationDir destinationDir, TargetIdentifier targetIdentifier, Continuation continuation, int i, byte[] marker) {
        super(2, continuation);
        this.caseIndex = i;
        this.secondArg = receiveProvider;
        this.firstArg = destinationDir;
        this.thirdArg = targetIdentifier;
    }

    /**
     * Case 5 layout: collector in firstArg, channel in secondArg, receive provider in thirdArg.
     */
    public ActionCoroutine(ActorChannel actorChannel, Continuation2 collector, ReceiveProvider receiveProvider, Continuation continuation, int i) {
        super(2, continuation);
        this.caseIndex = i;
        this.secondArg = actorChannel;
        this.firstArg = collector;
        this.thirdArg = receiveProvider;
    }

    /**
     * Case 7 layout: flow source in firstArg, transform or sentinel in secondArg, flow in
     * thirdArg.
     */
    public ActionCoroutine(FlowTransform flowTransform, CountryCodeFlow flow, FlowSource flowSource, Continuation continuation, int i) {
        super(2, continuation);
        this.caseIndex = i;
        this.secondArg = flowTransform;
        this.thirdArg = flow;
        this.firstArg = flowSource;
    }

    /**
     * Default-case layout: scope in firstArg, holder in secondArg, the value to emit in thirdArg.
     */
    public ActionCoroutine(SharedFlowHolder sharedFlowHolder, CoroutineScope2 scope, Object value, Continuation continuation, int i) {
        super(2, continuation);
        this.caseIndex = i;
        this.secondArg = sharedFlowHolder;
        this.firstArg = scope;
        this.thirdArg = value;
    }

    /**
     * Case 3 layout: provider in firstArg, delay duration in secondArg, target in thirdArg.
     */
    public ActionCoroutine(Duration duration, DiscoveredTarget discoveredTarget, NsdSendProvider nsdSendProvider, Continuation continuation, int i) {
        super(2, continuation);
        this.caseIndex = i;
        this.secondArg = duration;
        this.thirdArg = discoveredTarget;
        this.firstArg = nsdSendProvider;
    }
}
