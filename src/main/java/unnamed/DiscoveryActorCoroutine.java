/*
 * Runs the discovery actor loop: it reads DiscoveryEvent items from manager.commandChannel one at
 * a time and awaits manager.handleMessage on each before reading the next. invokeSuspend is a
 * resumable state machine whose label records the last suspension point (0 not started, 1 in
 * hasNext, 2 in handleMessage). channelIterator and currentAction are kept across each suspension.
 * Failed events are logged and skipped, and the loop returns Unit once hasNext gives false.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.ChannelIterator;

final class DiscoveryActorCoroutine extends SuspendLambda implements Function2 {
    Object channelIterator;
    Object currentAction;
    int label;
    final NsdDiscoveryManager manager;

    public DiscoveryActorCoroutine(NsdDiscoveryManager manager, Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        Object action = null;
        Object iterator;
        Exception failure = null;
        // 0: log the failed action, 1: wait for the next action, 2: handle the next action
        int step;
        // Any label other than 0 or 1 means resumption after handleMessage suspended; rethrowing
        // its failure here routes it to the log step together with the saved action.
        if (label != 0) {
            if (label != 1) {
                action = this.currentAction;
                iterator = this.channelIterator;
                try {
                    CoroutineUtilsKt.throwOnFailure(result);
                    step = 1;
                } catch (Exception e) {
                    failure = e;
                    step = 0;
                }
            } else {
                // Resumed from hasNext, result now holds its Boolean answer; a failure here is not
                // caught and propagates out of the loop.
                iterator = this.channelIterator;
                CoroutineUtilsKt.throwOnFailure(result);
                step = 2;
            }
        } else {
            CoroutineUtilsKt.throwOnFailure(result);
            NsdDiscoveryManager manager = this.manager;
            cat logger = NsdDiscoveryManager.logger;
            iterator = manager.commandChannel.iterator();
            step = 1;
        }
        while (true) {
            switch (step) {
                case 0:
                    ((cas) ((cas) NsdDiscoveryManager.logger.f()).g(failure).F(492)).q("Actor failed to handle action %s", action);
                    step = 1;
                    continue;
                case 1:
                    // State is saved before suspending because a resumption re-enters
                    // invokeSuspend with only these fields; clearing currentAction keeps a stale
                    // event out of later failure logs.
                    this.channelIterator = iterator;
                    this.currentAction = null;
                    this.label = 1;
                    result = ((ChannelIterator) iterator).hasNext(this);
                    // A value other than the suspension marker means hasNext answered without
                    // suspending, so the loop goes on at once.
                    if (result != coroutineSingletons) {
                        step = 2;
                        continue;
                    }
                    break;
                default:
                    if ((Boolean) result) {
                        DiscoveryEvent event = (DiscoveryEvent) ((ChannelIterator) iterator).next();
                        action = event;
                        try {
                            NsdDiscoveryManager manager = this.manager;
                            this.channelIterator = iterator;
                            this.currentAction = action;
                            this.label = 2;
                            cat logger = NsdDiscoveryManager.logger;
                            // Returning the marker suspends; handleMessage's later completion
                            // resumes this method at label 2.
                            if (manager.handleMessage(event, this) == coroutineSingletons) {
                                break;
                            }
                            step = 1;
                            continue;
                        } catch (Exception e) {
                            failure = e;
                            step = 0;
                            continue;
                        }
                    }
                    return Unit.INSTANCE;
            }
            return coroutineSingletons;
        }
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        Continuation create = create((djx) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        return ((DiscoveryActorCoroutine) create).invokeSuspend(unit);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DiscoveryActorCoroutine(this.manager, continuation);
    }
}
