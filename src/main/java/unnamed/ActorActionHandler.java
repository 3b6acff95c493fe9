/*
 * Runs an actor loop as a coroutine body: it takes SendEvent actions one at a time from the
 * actor's channel and passes each to NsdSendProvider.handleEvent, in channel order. It suspends
 * while waiting for the next action and while an action is being handled. The iterator, the
 * current action and the resume label are kept in fields so the loop can resume where it stopped.
 * An exception from handling an action is logged together with that action, and the loop goes on
 * to the next one. The coroutine returns Unit once the channel reports no more elements.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.ChannelIterator;

final class ActorActionHandler extends SuspendLambda implements Continuation2 {
    /**
     * Channel iterator, saved before each suspension so that a resumed call keeps reading the same
     * channel.
     */
    Object actorState;
    /**
     * Action being handled when the coroutine suspended, so a failure reported on resume can be
     * logged with it.
     */
    Object currentAction;
    /**
     * Resume point: 0 is a first entry, 1 means suspended in hasNext, and any other value means
     * suspended inside handleEvent.
     */
    int label;
    final NsdSendProvider actor;

    public ActorActionHandler(NsdSendProvider actor, Continuation continuation) {
        super(2, continuation);
        this.actor = actor;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance through create and starts it, so each invocation runs its own
        // loop state.
        return ((ActorActionHandler) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int resumeLabel = this.label;
        Object action = null;
        Object channelIterator;
        Exception failure = null;
        int step;
        // A resume from handleEvent rethrows that call's failure into step 0 for logging. A resume
        // from hasNext carries hasNext's Boolean into step 2.
        if (resumeLabel != 0) {
            if (resumeLabel != 1) {
                action = this.currentAction;
                channelIterator = this.actorState;
                try {
                    CoroutineUtils.throwOnFailure(result);
                    step = 1;
                } catch (Exception e) {
                    failure = e;
                    step = 0;
                }
            } else {
                channelIterator = this.actorState;
                CoroutineUtils.throwOnFailure(result);
                step = 2;
            }
        } else {
            CoroutineUtils.throwOnFailure(result);
            // The iterator is obtained only on first entry; later resumes take it from actorState.
            channelIterator = this.actor.actorChannel.iterator();
            step = 1;
        }
        // step 0: log a failed action, 1: wait for the next action, 2: handle the received action
        while (true) {
            switch (step) {
                case 0:
                    ((LogApi) ((LogApi) NsdSendProvider.log.atWarning()).withCause(failure).at(473))
                            .log("Actor failed to handle action %s", action);
                    step = 1;
                    continue;
                case 1:
                    // State is stored before hasNext because hasNext may suspend, and the resumed
                    // call reads it back from these fields.
                    this.actorState = channelIterator;
                    this.currentAction = null;
                    this.label = 1;
                    result = ((ChannelIterator) channelIterator).hasNext(this);
                    // If hasNext completes without suspending, result already holds its Boolean,
                    // so the action is handled in this same call.
                    if (result != coroutineSingletons) {
                        step = 2;
                        continue;
                    }
                    break;
                default:
                    // A false result ends the loop because the channel has no more elements.
                    if ((Boolean) result) {
                        SendEvent nextAction = (SendEvent) ((ChannelIterator) channelIterator).next();
                        action = nextAction;
                        try {
                            NsdSendProvider handler = this.actor;
                            this.actorState = channelIterator;
                            this.currentAction = action;
                            this.label = 2;
                            if (handler.handleEvent(nextAction, this) == coroutineSingletons) {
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
    public final Continuation create(Object arg, Continuation continuation) {
        return new ActorActionHandler(actor, continuation);
    }
}
