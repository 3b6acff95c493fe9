/*
 * Packs four coroutine bodies into one two-argument coroutine class, and the label picks which one
 * runs. Labels 0 and 2 start two child jobs in the given scope for a MoseyProvider. Label 1
 * registers a LifecycleHolder as an observer of its own lifecycle. Any other label hands a
 * ChannelInfo2 to a ReceiveManager's network job channel. A caller builds a template instance with
 * a receiver and a label; invoke then calls create to copy both into a fresh instance that holds
 * the call's first argument, and runs invokeSuspend on it once.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MoseyJobCoroutine extends CoroutineImpl implements SuspendPredicate2 {
    /**
     * Set only by create on the fresh copy. It holds the scope for labels 0 to 2 and the
     * ChannelInfo2 for any other label, and stays null on a template built straight from a
     * constructor.
     */
    private Object argument;
    /**
     * Selects the branch in invokeSuspend, invoke and create, and fixes the receiver's expected
     * type: MoseyProvider for 0 and 2, LifecycleHolder for 1, ReceiveManager otherwise. A receiver
     * of the wrong type fails with ClassCastException at the cast.
     */
    private final int label;
    final Object receiver;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        final int i = this.label;
        if (i == 0) {
            CoroutineUtilsKt.checkResult(obj);
            MoseyProvider provider = (MoseyProvider) this.receiver;
            ContentWrapper scope = (ContentWrapper) this.argument;
            // Starts two ManagerCoroutine children without waiting on either; only the second
            // launch's return value becomes the result, which MoseyProvider.shutdown casts to
            // BackgroundJob.
            CoroutineUtilsKt.launchCoroutine(scope, null, 0, new ManagerCoroutine(provider, null, 3), 3);
            return CoroutineUtilsKt.launchCoroutine(scope, null, 0, new ManagerCoroutine(provider, null, 4, null), 3);
        }
        if (i == 1) {
            CoroutineUtilsKt.checkResult(obj);
            LifecycleHolder holder = (LifecycleHolder) this.receiver;
            // The observer is added only when the state compares at or above INITIALIZED; any
            // lower state goes to throwFailure with the scope's coroutine context instead.
            if (holder.lifecycle.getCurrentState().compareTo(LifecycleState.INITIALIZED) >= 0) {
                holder.lifecycle.addObserver(holder);
            } else {
                CoroutineUtils.throwFailure(((ContentWrapper) this.argument).getCoroutineContext());
            }
            return Unit.INSTANCE;
        }
        if (i == 2) {
            CoroutineUtilsKt.checkResult(obj);
            MoseyProvider provider = (MoseyProvider) this.receiver;
            ContentWrapper scope = (ContentWrapper) this.argument;
            // Same two-launch pattern as label 0 but with ShutdownCoroutine children;
            // MoseyProvider.shutdown runs this label when the timeout flag is off and the config
            // flag is on.
            CoroutineUtilsKt.launchCoroutine(scope, null, 0, new ShutdownCoroutine(provider, null, 3), 3);
            return CoroutineUtilsKt.launchCoroutine(scope, null, 0, new ShutdownCoroutine(provider, null, 4, null), 3);
        }
        CoroutineUtilsKt.checkResult(obj);
        ChannelInfo2 channelInfo2 = (ChannelInfo2) this.argument;
        ReceiveManager.logger.atInfo().at(422).logWithArg("staNetworkJob: %s", channelInfo2);
        // trySend never waits for room, and its result is not checked here, so this branch returns
        // Unit whether or not the job was queued.
        final NetworkJob networkJob = new NetworkJob(channelInfo2);
        ((ReceiveManager) this.receiver).connectionManager.networkJobs.trySend(networkJob);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every call builds a new coroutine through create instead of reusing this one, so one
        // template can serve many calls. The branches differ only in how obj is cast: ChannelInfo2
        // for labels above 2, the scope otherwise.
        int i = this.label;
        if (i == 0) {
            return ((MoseyJobCoroutine) create((ContentWrapper) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
        if (i == 1) {
            return ((MoseyJobCoroutine) create((ContentWrapper) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
        if (i == 2) {
            return ((MoseyJobCoroutine) create((ContentWrapper) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
        return ((MoseyJobCoroutine) create((ChannelInfo2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Overload that create uses for label 2; it stores the label and provider, then passes arity 2
     * and the completion to CoroutineImpl.
     */
    public MoseyJobCoroutine(MoseyProvider moseyProvider, Continuation continuation, int i, byte[] bArr) {
        this.label = i;
        this.receiver = moseyProvider;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.label;
        if (i == 0) {
            MoseyJobCoroutine coroutine = new MoseyJobCoroutine((MoseyProvider) this.receiver, continuation, 0);
            coroutine.argument = obj;
            return coroutine;
        }
        if (i == 1) {
            MoseyJobCoroutine coroutine = new MoseyJobCoroutine((LifecycleHolder) this.receiver, continuation, 1);
            coroutine.argument = obj;
            return coroutine;
        }
        if (i == 2) {
            MoseyJobCoroutine coroutine = new MoseyJobCoroutine((MoseyProvider) this.receiver, continuation, 2, null);
            coroutine.argument = obj;
            return coroutine;
        }
        MoseyJobCoroutine coroutine = new MoseyJobCoroutine((ReceiveManager) this.receiver, continuation, 3);
        coroutine.argument = obj;
        return coroutine;
    }

    public MoseyJobCoroutine(LifecycleHolder lifecycleHolder, Continuation continuation, int i) {
        this.label = i;
        this.receiver = lifecycleHolder;
        super(2, continuation);
    }

    public MoseyJobCoroutine(MoseyProvider moseyProvider, Continuation continuation, int i) {
        this.label = i;
        this.receiver = moseyProvider;
        super(2, continuation);
    }

    public MoseyJobCoroutine(ReceiveManager receiveManager, Continuation continuation, int i) {
        this.label = i;
        this.receiver = receiveManager;
        super(2, continuation);
    }
}
