/*
 * A two-argument suspend lambda that finishes in one step without suspending. Mode 1 wraps a
 * resolved NsdServiceInfo in NsdResolveSuccess and offers it to the manager's command channel,
 * logging an error if the send does not succeed. Modes 0 and 2 ask the manager to close the HTTP
 * client of a target. invoke builds a fresh copy through create and runs it with Unit, and the
 * scope argument is not kept.
 */
package unnamed;

import android.net.nsd.NsdServiceInfo;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

// Suspend lambda that either closes the HTTP client of a target or reports a resolved NSD service to the actor
final class NsdSuccessNotifier extends CoroutineImpl implements SuspendPredicate2 {

    /**
     * 0 and 2 close a target's HTTP client, 1 reports a resolved service, and any other value
     * behaves like 2.
     */
    private final int mode;
    /**
     * Field roles swap with mode: in mode 1 payload holds the manager and value the service info;
     * in modes 0 and 2 value holds the manager and payload the target.
     */
    final Object payload;
    final Object value;
    
    public NsdSuccessNotifier(NsdDiscoveryManager controller, NsdServiceInfo info, Continuation completion, int mode) {
        super(2, completion);
        this.mode = mode;
        this.payload = controller;
        this.value = info;
    }
    
    /**
     * create uses this constructor for mode 0.
     */
    public NsdSuccessNotifier(NsdDiscoveryManager controller, NsdTarget target, Continuation completion, int mode) {
        super(2, completion);
        this.mode = mode;
        this.value = controller;
        this.payload = target;
    }
    
    // Same as the constructor above; the extra parameter only distinguishes the signature
    public NsdSuccessNotifier(NsdDiscoveryManager controller, NsdTarget target, Continuation completion, int mode, byte[] unused) {
        super(2, completion);
        this.mode = mode;
        this.value = controller;
        this.payload = target;
    }

    @Override
    public final Object invokeSuspend(Object a) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtilsKt.throwOnFailure(a);
                Object payload = this.payload;
                ((NsdDiscoveryManager) this.value).closeHttpClient((NsdTarget) payload);
                return Unit.INSTANCE;
            }
            
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            CoroutineUtilsKt.throwOnFailure(a);
            Object info = this.value;
            NsdResolveSuccess success = new NsdResolveSuccess((NsdServiceInfo) info);
            // trySend does not suspend, so the notifier completes with Unit whether or not the
            // send succeeded.
            Object result = ((NsdDiscoveryManager) this.payload).commandChannel.trySend(success);
            
            // A failed send is only logged, so the resolved service is dropped and nothing retries
            // it here.
            if (!ChannelResultUtils.isSuccess(result)) {
                Logger2 apiTarget2 = NsdDiscoveryManager.logger;
                LogApi logApi = (LogApi) apiTarget2.atError().withSite(514);
                logApi.log("Failed to send NsdResolveSuccess action. Actor channel is closed.");
            }
            
            return Unit.INSTANCE;
        }
        
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtilsKt.throwOnFailure(a);
        Object payload = this.payload;
        ((NsdDiscoveryManager) this.value).closeHttpClient((NsdTarget) payload);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                // All three modes do the same: bind a new instance to the arguments and start it
                // at once.
                Continuation continuation = this.create((ContentWrapper) o, (Continuation) o1);
                Unit unit = Unit.INSTANCE;
                return ((NsdSuccessNotifier)continuation).invokeSuspend(unit);
            }
            Continuation continuation = this.create((ContentWrapper) o, (Continuation) o1);
            Unit unit = Unit.INSTANCE;
            return ((NsdSuccessNotifier)continuation).invokeSuspend(unit);
        }
        Continuation continuation = this.create((ContentWrapper) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        return ((NsdSuccessNotifier)continuation).invokeSuspend(unit);
    }

    @Override
    public final Continuation create(Object input, Continuation completion) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                Object controller = this.value;
                Object payload = this.payload;
                NsdTarget target = (NsdTarget) payload;
                return new NsdSuccessNotifier((NsdDiscoveryManager) controller, target, completion, 2, null);
            }
            
            Object payload = this.payload;
            Object value = this.value;
            NsdServiceInfo info = (NsdServiceInfo) value;
            return new NsdSuccessNotifier((NsdDiscoveryManager) payload, info, completion, 1);
        }
        
        Object controller = this.value;
        Object payload = this.payload;
        NsdTarget target = (NsdTarget) payload;
        return new NsdSuccessNotifier((NsdDiscoveryManager) controller, target, completion, 0);
    }
}
