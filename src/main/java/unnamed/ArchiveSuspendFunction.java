/*
 * Runs one of six small suspend blocks chosen by variant, each as a resumable state machine: state
 * 0 is a fresh start, and a nonzero state means a suspending call has resumed, so its result goes
 * through throwOnFailure before the block finishes. The blocks write a live photo to a folder or
 * zip, collect discovery updates, wait out a tombstone timer and then request ejection, collect a
 * flow under a strategy, or emit through a held flow. invoke gets a fresh copy from create and
 * starts it with Unit.
 */
package unnamed;

import java.time.Duration;

import java.util.zip.ZipOutputStream;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * The three argument fields hold different types per variant, so every read casts according to the
 * slot layout of the constructor that built the instance.
 */
public final class ArchiveSuspendFunction extends CoroutineImpl implements Function2 {

    // Selects which of the merged suspend blocks this instance runs.
    private final int variant;

    /**
     * The resume point within the selected block is set just before each suspending call, so a
     * resumed run skips the setup work.
     */
    int state;
    final Object firstArg;
    final Object secondArg;
    final Object thirdArg;

    /**
     * Variant 1 layout: attachment in firstArg, manager in secondArg, zip stream in thirdArg.
     */
    public ArchiveSuspendFunction(FileAttachmentWrapper fileAttachmentWrapper, NsdDiscoveryManager nsdTransferManager, CountingZipOutputStream out, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.firstArg = fileAttachmentWrapper;
        this.secondArg = nsdTransferManager;
        this.thirdArg = out;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create ignores its first argument, so obj only has to pass the ContentWrapper cast.
        return ((ArchiveSuspendFunction) create((ContentWrapper) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A nonzero state means the write has already suspended and resumed;
                // throwOnFailure rethrows a failed result, otherwise Unit is returned.
                if (this.state != 0) {
                    CoroutineUtilsKt.throwOnFailure(obj);
                } else {
                    CoroutineUtilsKt.throwOnFailure(obj);
                    LivePhoto livePhoto = ((FileAttachmentWrapper) this.thirdArg).livePhoto;
                    if (livePhoto == null) {
                        // With no live photo there is nothing to write, and this block returns
                        // null rather than Unit.
                        return null;
                    }
                    this.state = 1;
                    // COROUTINE_SUSPENDED is passed straight up so the caller knows the block will
                    // finish later, resuming into the branch above.
                    if (livePhoto.writeToFolder(((NsdDiscoveryManager) this.firstArg).context, (ArchiveOutput) this.secondArg, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (this.state != 0) {
                    CoroutineUtilsKt.throwOnFailure(obj);
                } else {
                    CoroutineUtilsKt.throwOnFailure(obj);
                    // Same shape as variant 0, but the attachment comes from firstArg and the
                    // manager from secondArg, and the photo goes into the zip stream.
                    LivePhoto livePhoto = ((FileAttachmentWrapper) this.firstArg).livePhoto;
                    if (livePhoto == null) {
                        return null;
                    }
                    this.state = 1;
                    if (livePhoto.writeToZip(((NsdDiscoveryManager) this.secondArg).context, (ZipOutputStream) this.thirdArg, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (this.state != 0) {
                    CoroutineUtilsKt.throwOnFailure(obj);
                } else {
                    CoroutineUtilsKt.throwOnFailure(obj);
                    // secondArg is wrapped as an event source, and an EventFlowBlock flow is built
                    // from it and the event and then buffered. Each item goes to a collector bound
                    // to the event and the manager, and the block ends when that collection
                    // completes.
                    EventSourceFlow eventSourceFlow = new EventSourceFlow((EventSource) this.secondArg);
                    Object event = this.thirdArg;
                    ExtractionFlow extractionFlow = Flows.bufferFlow(Flows.toFlow(new EventFlowBlock(eventSourceFlow, event, 0)));
                    TransferUpdateCollector transferUpdateCollector = new TransferUpdateCollector((DiscoveryEvent) event, (NsdDiscoveryManager) this.firstArg);
                    this.state = 1;
                    if (extractionFlow.collect(transferUpdateCollector, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (this.state != 0) {
                    CoroutineUtilsKt.throwOnFailure(obj);
                } else {
                    CoroutineUtilsKt.throwOnFailure(obj);
                    // For example, a Duration of 30 seconds gives a delay of 30000 ms before the
                    // ejection below.
                    long toMillis = ((Duration) this.secondArg).toMillis();
                    this.state = 1;
                    if (CoroutineUtils.delay(toMillis, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                Logger2 logger = NsdDiscoveryManager.logger;
                LogApi logApi = (LogApi) logger.atInfo().withInjectedLogSite(539);
                long targetId = ((NsdResolvedTarget) this.thirdArg).targetId;
                logApi.logLong("Tombstone timer expired for target %s. Ejecting.", targetId);
                EjectFromTombstone ejectFromTombstone = new EjectFromTombstone(targetId);
                // trySend does not wait: if the channel refuses the action, only a warning is
                // logged and the block still completes normally.
                if (!ChannelResults.isSuccess(((NsdDiscoveryManager) this.firstArg).commandChannel.trySend(ejectFromTombstone))) {
                    ((LogApi) logger.atWarning().withInjectedLogSite(540)).log("Failed to send EjectFromTombstone action. Actor channel is closed.");
                }
                return Unit.INSTANCE;
            }
            case 4: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Labels 1, 3 and 4 mark a resumed final collect or runCollect, so they just check
                // the result and finish; label 2 means runWithDispatcher finished and the flow
                // still has to be collected.
                int label = this.state;
                if (label != 0) {
                    if (label == 1 || label != 2) {
                        CoroutineUtilsKt.throwOnFailure(obj);
                        return Unit.INSTANCE;
                    }
                    CoroutineUtilsKt.throwOnFailure(obj);
                } else {
                    CoroutineUtilsKt.throwOnFailure(obj);
                    Object strategy = this.secondArg;
                    // BYPASS collects thirdArg into firstArg directly, with no dispatcher step.
                    if (strategy == FlowStrategies.BYPASS) {
                        this.state = 1;
                        if (((ExtractionFlow) this.thirdArg).collect((FlowCollector) this.firstArg, this) == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                        return Unit.INSTANCE;
                    }
                    FlowStrategy defaultStrategy = FlowStrategies.DEFAULT;
                    Object source = this.firstArg;
                    // Any strategy other than BYPASS or DEFAULT is applied to the source's
                    // dispatcher, and the flow is collected through runCollect with a CollectTask.
                    if (strategy != defaultStrategy) {
                        ExtractionFlow wrapFlow = FlowFactory.wrapFlow(((FlowStrategy) strategy).apply(((DispatcherSource) source).dispatcher()));
                        CollectTask collectTask = new CollectTask((ExtractionFlow) this.thirdArg, (DispatcherSource) source, null, 0);
                        this.state = 4;
                        if (FileUtils.runCollect(wrapFlow, collectTask, this) == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                        return Unit.INSTANCE;
                    }
                    // DEFAULT first runs an EmptyBlock on the source's dispatcher and collects
                    // only afterwards. Trace: state 0 becomes 2, the resume falls through to the
                    // collect with state 3, and the next resume returns Unit.
                    Dispatcher dispatcher = ((DispatcherSource) source).dispatcher();
                    EmptyBlock emptyBlock = new EmptyBlock(null);
                    this.state = 2;
                    if (FileUtils.runWithDispatcher(dispatcher, emptyBlock, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                this.state = 3;
                if (((ExtractionFlow) this.thirdArg).collect((FlowCollector) this.firstArg, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (this.state != 0) {
                    CoroutineUtilsKt.throwOnFailure(obj);
                } else {
                    CoroutineUtilsKt.throwOnFailure(obj);
                    // The default block, built as variant 5, emits thirdArg to firstArg through
                    // the held flow.
                    FlowHolder flowHolder = (FlowHolder) this.secondArg;
                    this.state = 1;
                    if (flowHolder.flow.emitTo(this.firstArg, this.thirdArg, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each case rebuilds the instance through the constructor whose slot layout invokeSuspend
        // expects for that variant, with state back at 0.
        switch (this.variant) {
            case 0:
                return new ArchiveSuspendFunction((FileAttachmentWrapper) this.thirdArg, (NsdDiscoveryManager) this.firstArg, (ArchiveOutput) this.secondArg, continuation, 0);
            case 1:
                return new ArchiveSuspendFunction((FileAttachmentWrapper) this.firstArg, (NsdDiscoveryManager) this.secondArg, (CountingZipOutputStream) this.thirdArg, continuation, 1);
            case 2:
                return new ArchiveSuspendFunction((UpdateChannel) this.secondArg, (DiscoveryEvent) this.thirdArg, (NsdDiscoveryManager) this.firstArg, continuation, 2);
            case 3:
                return new ArchiveSuspendFunction((Duration) this.secondArg, (NsdResolvedTarget) this.thirdArg, (NsdDiscoveryManager) this.firstArg, continuation, 3);
            case 4:
                return new ArchiveSuspendFunction((FlowStrategy) this.secondArg, (ExtractionFlow) this.thirdArg, (DispatcherSource) this.firstArg, continuation, 4);
            // Any variant above 4 becomes 5, which invokeSuspend also treats as the default block.
            default:
                return new ArchiveSuspendFunction((FlowHolder) this.secondArg, (FlowCollector) this.firstArg, this.thirdArg, continuation, 5);
        }
    }

    /**
     * Variant 0 layout: manager in firstArg, archive output in secondArg, attachment in thirdArg.
     */
    public ArchiveSuspendFunction(FileAttachmentWrapper fileAttachmentWrapper, NsdDiscoveryManager nsdTransferManager, ArchiveOutput out, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.thirdArg = fileAttachmentWrapper;
        this.firstArg = nsdTransferManager;
        this.secondArg = out;
    }

    /**
     * Variant 2 layout: manager first, update channel second, discovery event third.
     */
    public ArchiveSuspendFunction(UpdateChannel updateChannel, DiscoveryEvent discoveryEvent, NsdDiscoveryManager nsdTransferManager, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.secondArg = updateChannel;
        this.thirdArg = discoveryEvent;
        this.firstArg = nsdTransferManager;
    }

    /**
     * Variant 4 layout: dispatcher source first, also cast to the collector; strategy second; flow
     * third.
     */
    public ArchiveSuspendFunction(FlowStrategy flowStrategy, ExtractionFlow extractionFlow, DispatcherSource dispatcherSource, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.secondArg = flowStrategy;
        this.thirdArg = extractionFlow;
        this.firstArg = dispatcherSource;
    }

    /**
     * Variant 5 layout: collector first, flow holder second, and the value to emit, which can be
     * any object, third.
     */
    public ArchiveSuspendFunction(FlowHolder flowHolder, FlowCollector flowCollector, Object value, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.secondArg = flowHolder;
        this.firstArg = flowCollector;
        this.thirdArg = value;
    }

    /**
     * Variant 3 layout: manager first, timer duration second, target third.
     */
    public ArchiveSuspendFunction(Duration duration, NsdResolvedTarget nsdResolvedTarget, NsdDiscoveryManager nsdTransferManager, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.secondArg = duration;
        this.thirdArg = nsdResolvedTarget;
        this.firstArg = nsdTransferManager;
    }
}
