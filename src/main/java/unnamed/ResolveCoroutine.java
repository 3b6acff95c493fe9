/*
 * Holds the saved state for NsdSendProvider.resolveService between suspensions. It keeps the
 * resumed result and a label, and on resumption calls resolveService again with itself so the
 * provider can carry on from the saved label.
 */
package unnamed;

import android.net.nsd.NsdServiceInfo;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

final class ResolveCoroutine extends ContinuationImpl {
    Object result;
    int label;
    NsdServiceInfo serviceInfo;
    final NsdSendProvider resolver;

    public ResolveCoroutine(NsdSendProvider nsdSendProvider, Continuation continuation) {
        super(continuation);
        this.resolver = nsdSendProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label as a resumption, so resolveService knows to
        // continue its state machine from this object instead of starting over.
        this.label |= Integer.MIN_VALUE;
        Object obj2 = this.resolver.resolveService(null, this);
        // If resolveService suspends again the marker is passed up unchanged; otherwise its plain
        // result is wrapped back into Result2.
        if (obj2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj2;
        }
        return new Result2(obj2);
    }
}
