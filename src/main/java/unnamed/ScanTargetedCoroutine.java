/*
 * Starts one scan on the controller's scanner with the given settings, then suspends until a
 * ScanResultListener built for the target ChannelInfo2 resumes it; the value passed back becomes
 * the result. If the coroutine is cancelled, the listener is handed to a ScanStopHandler. invoke
 * builds a fresh copy for the new continuation and runs it from state 0.
 */
package unnamed;

import android.net.wifi.WifiScanner;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

final class ScanTargetedCoroutine extends CoroutineImpl implements SuspendPredicate2 {

    final MoseyController scanner;

    final WifiScanner.ScanSettings settings;

    final ChannelInfo2 target;

    int state;

    Object savedScanner;

    Object savedSettings;

    Object savedTarget;

    public ScanTargetedCoroutine(MoseyController scanner, WifiScanner.ScanSettings settings, ChannelInfo2 target, Continuation continuation) {
        super(2, continuation);
        this.scanner = scanner;
        this.settings = settings;
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        ChannelInfo2 channelInfo = target;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A nonzero state means the scan was already started and this call is the resumption
        // carrying its outcome.
        if (state != 0) {
            CoroutineUtilsKt.throwOnFailure(outcome);
            return outcome;
        }
        CoroutineUtilsKt.throwOnFailure(outcome);
        MoseyController scanner = this.scanner;
        WifiScanner.ScanSettings scanSettings = this.settings;
        savedScanner = scanner;
        savedSettings = scanSettings;
        savedTarget = channelInfo;
        // Marked before startScan, so that re-entry follows the branch above.
        state = 1;
        Continuation intercepted = FileUtils.intercepted(this);
        CancellableContinuation continuation = new CancellableContinuation(intercepted, 1);
        continuation.initCancellability();
        ScanResultListener listener = new ScanResultListener(continuation, channelInfo, 0);
        // Registered before the scan starts, so a cancellation at any later point reaches the stop
        // handler with this listener.
        continuation.invokeOnCancellation(new ScanStopHandler(scanner, listener, 3));
        scanner.scanner.startScan(scanSettings, listener);
        // COROUTINE_SUSPENDED while the scan is pending; otherwise the value the listener already
        // delivered.
        Object obj = continuation.getResult();
        if (obj == suspended) {
            return suspended;
        }
        return obj;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ScanTargetedCoroutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not kept; only the three fields carry over.
        return new ScanTargetedCoroutine(scanner, settings, target, continuation);
    }
}
