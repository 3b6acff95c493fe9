/*
 * Runs the controller's event loop as a resumable coroutine. It takes commands from the
 * controller's event channel one at a time, asks the current ChannelState for the next state,
 * settles start jobs and enterState calls, then publishes that state. Before each suspension the
 * live locals go into the fields and resumePoint; invokeSuspend restores them and jumps to a step.
 * Steps 3 and 4 read and route a command, 5, 6 and 7 call enterState on the previous state, 0 and
 * 1 launch a start job, and 2 publishes the state and completes the command. The loop returns only
 * when the channel has no more commands.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.ChannelIterator;

final class ControllerEventLoop extends CoroutineImpl implements SuspendPredicate2 {

    /**
     * Despite its name, this holds the event channel's iterator across suspensions; every restore
     * path reads it back as the iterator.
     */
    Object stateFlow;
    Object event;
    /**
     * Before a start job is awaited this holds the previous state. Before enterState it holds the
     * target state instead, which is why the restore cases for resume points 3, 5 and 7 read the
     * target from here.
     */
    Object currentState;
    /**
     * Target state saved while a start job is awaited (resume points 2, 4 and 6). It is set to
     * null before each enterState call, where currentState carries the target instead.
     */
    Object nextState;
    /**
     * Where to resume: 0 on first entry, 1 after hasNext, 2, 4 and 6 after waiting on a start job,
     * 3, 5 and 7 after enterState, and 8 after joining a start job for an InUseState target.
     */
    int resumePoint;
    final MoseyController eventSource;
    /**
     * Coroutine scope given by create; every start job is launched into it.
     */
    private Object scope;

    public ControllerEventLoop(MoseyController controller, Continuation continuation) {
        super(2, continuation);
        this.eventSource = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object nextState = null;
        Object event = null;
        Object iterator = null;
        Object scope = null;
        Object bestChannelState = null;
        Object previousState = null;
        Object anyChannelState = null;
        Object loopIterator = null;
        Object loopScope = null;
        Object hasNext = null;
        // Next step of the main loop, chosen by the restore switch below and then by each step for
        // its successor.
        int step;
        // Restore the locals saved before the last suspension and pick the step to continue with.
        switch (this.resumePoint) {
            case 0:
                {
                    // Rethrows a failure passed in on resume, so an exception from the awaited
                    // call surfaces here instead of being used as a value; every restore case does
                    // the same.
                    CoroutineUtilsKt.throwOnFailure(result);
                    // On first entry the scope comes from create and the iterator is taken fresh
                    // from the controller's channel.
                    loopScope = this.scope;
                    MoseyController controller = this.eventSource;
                    loopIterator = controller.eventChannel.iterator();
                    step = 3;
                    break;
                }
            // Resumed after hasNext suspended, so the result is the Boolean it produced.
            case 1:
                loopIterator = this.stateFlow;
                loopScope = this.scope;
                CoroutineUtilsKt.throwOnFailure(result);
                hasNext = result;
                step = 4;
                break;
            // Resumed after waiting on a start job before going idle; the previous state is left
            // next.
            case 2:
                nextState = this.nextState;
                previousState = this.currentState;
                event = this.event;
                iterator = this.stateFlow;
                scope = this.scope;
                CoroutineUtilsKt.throwOnFailure(result);
                step = 5;
                break;
            // Resumed after enterState for an idle target. Here currentState holds the target,
            // which is published next.
            case 3:
                nextState = this.currentState;
                event = this.event;
                iterator = this.stateFlow;
                scope = this.scope;
                CoroutineUtilsKt.throwOnFailure(result);
                step = 2;
                break;
            // Resumed after waiting on a start job for a PrepareAnyChannelState target; enterState
            // follows.
            case 4:
                anyChannelState = this.nextState;
                previousState = this.currentState;
                event = this.event;
                iterator = this.stateFlow;
                scope = this.scope;
                CoroutineUtilsKt.throwOnFailure(result);
                step = 6;
                break;
            // Resumed after enterState for an any-channel target; its start job is launched next.
            case 5:
                anyChannelState = this.currentState;
                event = this.event;
                iterator = this.stateFlow;
                scope = this.scope;
                CoroutineUtilsKt.throwOnFailure(result);
                step = 1;
                break;
            // Resumed after waiting on a start job for a PrepareBestChannel target; enterState
            // follows.
            case 6:
                bestChannelState = this.nextState;
                previousState = this.currentState;
                event = this.event;
                iterator = this.stateFlow;
                scope = this.scope;
                CoroutineUtilsKt.throwOnFailure(result);
                step = 7;
                break;
            case 7:
                bestChannelState = this.currentState;
                event = this.event;
                iterator = this.stateFlow;
                scope = this.scope;
                CoroutineUtilsKt.throwOnFailure(result);
                step = 0;
                break;
            // Resume point 8, after joining a start job for an InUseState target; the saved target
            // is published next.
            default:
                nextState = this.currentState;
                event = this.event;
                iterator = this.stateFlow;
                scope = this.scope;
                CoroutineUtilsKt.throwOnFailure(result);
                step = 2;
                break;
        }
        while (true) {
            switch (step) {
                case 0:
                    {
                        // Launch the start job for the best channel.
                        nextState = bestChannelState;
                        // Both branches store the new job in jobHolder so a later command can wait
                        // on it or cancel it. The new flow adds the controller's startContext and
                        // uses ChannelStartTask; the legacy path uses ChannelStartLegacyTask.
                        boolean newFlow = FeatureFlags.isNewFlow();
                        MoseyController controller = this.eventSource;
                        if (newFlow) {
                            Job startJob = CoroutineUtilsKt.launch((CoroutineScope) scope,
                                    new CoroutineName("MoseyStartBestChannel").plus(controller.startContext), 0,
                                    new ChannelStartTask(controller, (ChannelState) nextState, null, 2, null), 2);
                            controller.jobHolder.set(startJob);
                            // Breaking out of the switch reaches step = 2 at the loop bottom, so
                            // the state is published right after the launch, without waiting for
                            // the job.
                            break;
                        }
                        Job startJob = CoroutineUtilsKt.launch((CoroutineScope) scope, new CoroutineName("MoseyStartBestChannel"), 0,
                                new ChannelStartLegacyTask(controller, (ChannelState) nextState, null, 0), 2);
                        controller.jobHolder.set(startJob);
                        break;
                    }
                case 1:
                    {
                        // Launch the start job for any channel.
                        nextState = anyChannelState;
                        boolean newFlow = FeatureFlags.isNewFlow();
                        MoseyController controller = this.eventSource;
                        if (newFlow) {
                            Job startJob = CoroutineUtilsKt.launch((CoroutineScope) scope,
                                    new CoroutineName("MoseyStartAnyChannel").plus(controller.startContext), 0,
                                    new ChannelStartTask(controller, (ChannelState) nextState, null, 0), 2);
                            controller.jobHolder.set(startJob);
                            break;
                        }
                        Job startJob = CoroutineUtilsKt.launch((CoroutineScope) scope, new CoroutineName("MoseyStartAnyChannel"), 0,
                                new ChannelStartLegacyTask(controller, (ChannelState) nextState, null, 1, null), 2);
                        controller.jobHolder.set(startJob);
                        break;
                    }
                case 2:
                    {
                        // Publish the new state and complete the event.
                        this.eventSource.state.setValue(nextState);
                        ((LogApi) MoseyController.LOG.info().site(217)).logFormat("State updated to: %s", nextState);
                        // The completer is signalled only after controller.state has been set, so
                        // whoever awaits it can read the new state.
                        if (event instanceof CompletableEvent) {
                            ((CompletableEvent) event).getCompleter().complete(Unit.INSTANCE);
                        }
                        loopIterator = iterator;
                        loopScope = scope;
                        step = 3;
                        continue;
                    }
                case 3:
                    // Only scope and iterator are kept while waiting for the next command; event
                    // and currentState are cleared so the finished command is not held.
                    this.scope = loopScope;
                    this.stateFlow = loopIterator;
                    this.event = null;
                    this.currentState = null;
                    this.resumePoint = 1;
                    // hasNext either returns a Boolean at once or suspends; in the second case the
                    // Boolean arrives later as result at resume point 1.
                    hasNext = ((ChannelIterator) loopIterator).hasNext(this);
                    if (hasNext != suspended) {
                        step = 4;
                        continue;
                    }
                    return suspended;
                case 4:
                    // In kotlinx channels, hasNext returns false once the channel is closed and
                    // drained, and that ends the loop below.
                    if ((Boolean) hasNext) {
                        MoseyCommand command = (MoseyCommand) ((ChannelIterator) loopIterator).next();
                        if (FeatureFlags.isNewFlow()) {
                            MoseyController controller = this.eventSource;
                            // In the new flow a closing channel lets only ShutdownAllowedEvent
                            // commands through. Any other command is dropped without a transition,
                            // and a CompletableEvent gets a CancellationException so its waiter is
                            // released.
                            if (controller.eventChannel.isClosing() && !(command instanceof ShutdownAllowedEvent)) {
                                ((LogApi) MoseyController.LOG.warn().site(222)).logFormat("Dropping event during shutdown: %s", command);
                                if (command instanceof CompletableEvent) {
                                    ((CompletableEvent) command).getCompleter().completeExceptionally(new CancellationException("Controller is closing"));
                                    step = 3;
                                    continue;
                                }
                                step = 3;
                                continue;
                            }
                        }
                        Logger2 log = MoseyController.LOG;
                        ((LogApi) log.info().site(215)).logFormat("Event received: %s", command);
                        MoseyController controller = this.eventSource;
                        // The transition starts from the published value of controller.state.
                        // previousState keeps that value for the later enterState call.
                        ChannelState current = (ChannelState) controller.state.getValue();
                        previousState = current;
                        ChannelState next = current.transition(command);
                        // One timestamp serves all three checks. Each end time is recorded when
                        // its flag is true now and false in the next state.
                        long now = Clock.instant().toMillis();
                        if (current.isSend() && !next.isSend()) {
                            controller.sendEndTime = now;
                        }
                        if (current.isReceive() && !next.isReceive()) {
                            controller.receiveEndTime = now;
                        }
                        if (current.isIdle() && !next.isIdle()) {
                            controller.idleEndTime = now;
                        }
                        // The power-save hold is released when leaving an active state and
                        // acquired when entering one. A move between two active or two inactive
                        // states leaves it unchanged.
                        if (current.isActive() && !next.isActive()) {
                            PowerSaveHelper.INSTANCE.release();
                        }
                        if (!current.isActive() && next.isActive()) {
                            Context context = controller.context;
                            PowerSaveHelper.INSTANCE.acquire(context);
                        }
                        ((LogApi) log.info().site(216)).logFormat("Next state: %s", next);
                        if (CoreUtils.areEqual(next, IdleState.INSTANCE)) {
                            Job startJob = (Job) controller.jobHolder.value;
                            if (startJob != null && startJob.isActive()) {
                                // Only the legacy flow without the join flag cancels without
                                // waiting. Otherwise the loop suspends in awaitJob at resume point
                                // 2 and reaches step 5 when it returns.
                                if (!FeatureFlags.isNewFlow() && !FeatureFlags.isJoinEnabled()) {
                                    ((LogApi) log.debug().site(221)).log("Canceling active startJob");
                                    CoroutineUtils.cancel(startJob);
                                } else {
                                    ((LogApi) log.debug().site(220)).log("Canceling and joining active startJob");
                                    this.scope = loopScope;
                                    this.stateFlow = loopIterator;
                                    this.event = command;
                                    this.currentState = previousState;
                                    this.nextState = next;
                                    this.resumePoint = 2;
                                    if (CoroutineUtils.awaitJob(startJob, this) == suspended) {
                                        return suspended;
                                    }
                                }
                            }
                            iterator = loopIterator;
                            event = command;
                            scope = loopScope;
                            nextState = next;
                            step = 5;
                            continue;
                        }
                        // For an any-channel target, the new flow awaits an active start job at
                        // resume point 4 and the legacy flow cancels it. Step 6 then leaves the
                        // previous state, and step 1 launches the new job.
                        if (next instanceof PrepareAnyChannelState) {
                            Job startJob = (Job) controller.jobHolder.value;
                            if (startJob != null && startJob.isActive()) {
                                if (FeatureFlags.isNewFlow()) {
                                    this.scope = loopScope;
                                    this.stateFlow = loopIterator;
                                    this.event = command;
                                    this.currentState = previousState;
                                    this.nextState = next;
                                    this.resumePoint = 4;
                                    if (CoroutineUtils.awaitJob(startJob, this) == suspended) {
                                        return suspended;
                                    }
                                } else {
                                    CoroutineUtils.cancel(startJob);
                                }
                            }
                            iterator = loopIterator;
                            event = command;
                            scope = loopScope;
                            anyChannelState = next;
                            step = 6;
                            continue;
                        }
                        // Channel selection is skipped when the previous state was already
                        // PrepareBestChannel, or was an InUseState whose flag is set. That flag is
                        // isBestChannel when the config is enabled and isSend otherwise. Skipped
                        // cases publish the new state directly.
                        if (next instanceof PrepareBestChannel) {
                            alreadyOnBestChannel: {
                                if (!(previousState instanceof PrepareBestChannel)) {
                                    if (previousState instanceof InUseState) {
                                        InUseState inUse = (InUseState) previousState;
                                        if (FeatureFlags.INSTANCE.getConfig().isEnabled() ? inUse.isBestChannel : inUse.isSend) {
                                            break alreadyOnBestChannel;
                                        }
                                    }
                                    // In every other case the start job is handled as for an
                                    // any-channel target, with resume point 6 and then steps 7 and
                                    // 0.
                                    Job startJob = (Job) controller.jobHolder.value;
                                    if (startJob != null && startJob.isActive()) {
                                        if (FeatureFlags.isNewFlow()) {
                                            this.scope = loopScope;
                                            this.stateFlow = loopIterator;
                                            this.event = command;
                                            this.currentState = previousState;
                                            this.nextState = next;
                                            this.resumePoint = 6;
                                            if (CoroutineUtils.awaitJob(startJob, this) == suspended) {
                                                return suspended;
                                            }
                                        } else {
                                            CoroutineUtils.cancel(startJob);
                                        }
                                    }
                                    iterator = loopIterator;
                                    event = command;
                                    scope = loopScope;
                                    bestChannelState = next;
                                    step = 7;
                                    continue;
                                }
                            }
                            ((LogApi) log.info().site(219)).log("Already started on the best channel, skipping channel selection.");
                        } else {
                            // Any target that is not one of the four handled state kinds ends the
                            // loop with IllegalCommandException.
                            if (!(next instanceof InUseState)) {
                                throw new IllegalCommandException();
                            }
                            // For an InUseState target nothing is cancelled: an active start job
                            // is joined at resume point 8 and the state is published once it
                            // finishes. Here currentState stores the target, not the previous
                            // state.
                            Job startJob = (Job) controller.jobHolder.value;
                            if (startJob != null && startJob.isActive()) {
                                ((LogApi) log.debug().site(218)).log("Waiting for in-progress startJob to complete.");
                                this.scope = loopScope;
                                this.stateFlow = loopIterator;
                                this.event = command;
                                this.currentState = next;
                                this.resumePoint = 8;
                                if (startJob.join(this) == suspended) {
                                    return suspended;
                                }
                            }
                        }
                        iterator = loopIterator;
                        event = command;
                        scope = loopScope;
                        nextState = next;
                        step = 2;
                        continue;
                    }
                    ((LogApi) MoseyController.LOG.debug().site(214)).logFormat("Finished processing events at time: %d", System.currentTimeMillis());
                    return Unit.INSTANCE;
                case 5:
                    {
                        // Leave the previous state before going idle.
                        boolean immediate = event instanceof StopDiscoveryEvent ? ((StopDiscoveryEvent) event).immediate
                                : event instanceof StopReceiveEvent ? ((StopReceiveEvent) event).immediate : false;
                        MoseyController controller = this.eventSource;
                        this.scope = scope;
                        this.stateFlow = iterator;
                        this.event = event;
                        this.currentState = nextState;
                        this.nextState = null;
                        this.resumePoint = 3;
                        // If enterState finishes without suspending, publishing follows at once;
                        // otherwise resume point 3 also leads to step 2.
                        if (controller.enterState((ChannelState) previousState, immediate, this) != suspended) {
                            step = 2;
                            continue;
                        }
                        return suspended;
                    }
                // Leaves the previous state with immediate true. Step 1 then launches the
                // any-channel job, either directly or through resume point 5.
                case 6:
                    {
                        this.scope = scope;
                        this.stateFlow = iterator;
                        this.event = event;
                        this.currentState = anyChannelState;
                        this.nextState = null;
                        this.resumePoint = 5;
                        if (this.eventSource.enterState((ChannelState) previousState, true, this) != suspended) {
                            step = 1;
                            continue;
                        }
                        return suspended;
                    }
                // Step 7 leaves the previous state with immediate true. Step 0 then launches the
                // best-channel job, either directly or through resume point 7.
                default:
                    {
                        this.scope = scope;
                        this.stateFlow = iterator;
                        this.event = event;
                        this.currentState = bestChannelState;
                        this.nextState = null;
                        this.resumePoint = 7;
                        if (this.eventSource.enterState((ChannelState) previousState, true, this) != suspended) {
                            step = 0;
                            continue;
                        }
                        return suspended;
                    }
            }
            // Only the breaks in steps 0 and 1 reach this line, so publishing follows every
            // launch.
            step = 2;
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Continuation continuation = create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        return ((ControllerEventLoop) continuation).invokeSuspend(unit);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        ControllerEventLoop eventLoop = new ControllerEventLoop(this.eventSource, continuation);
        eventLoop.scope = scope;
        return eventLoop;
    }
}
