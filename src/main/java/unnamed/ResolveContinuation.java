/*
 * Continuation for AirDropClient.resolveService: invokeSuspend records the resume value, flags
 * labelBits and enters resolveService again with this continuation.
 */
package unnamed;

import android.net.nsd.NsdServiceInfo;
import kotlin.coroutines.Continuation;

final class ResolveContinuation extends ContinuationImpl {

    Object resultValue;
    int labelBits;
    NsdServiceInfo serviceInfo;
    final AirDropClient owner;

    public ResolveContinuation(AirDropClient client, Continuation continuation) {
        super(continuation);
        owner = client;
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        this.resultValue = resultValue;
        this.labelBits = labelBits | Integer.MIN_VALUE;
        Object result = owner.resolveService(null, this);
        // The suspended marker is passed through as is; any other result is wrapped in
        // ResultUtils.
        return result == CoroutineState.COROUTINE_SUSPENDED ? result : new ResultUtils(result);
    }
}
