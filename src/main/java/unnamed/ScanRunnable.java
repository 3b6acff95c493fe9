/*
 * Runs one of three callback-driven operations as a coroutine body, chosen by variant. Variant 0
 * starts a scan on a MoseyController's scanner with a WifiScanCallback. Variant 1 starts a scan on
 * a WifiScanner with a FullScanListener that also gets a ScanResultHolder. Any other value asks
 * MediaScannerConnection to scan one file with a given MIME type. Each branch suspends on a
 * CancellableContinuation that its listener resumes, and the value the listener supplies becomes
 * the result. state is 0 before the first run and 1 once the operation has been started.
 */
package unnamed;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.wifi.WifiScanner;

import java.io.File;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ScanRunnable extends CoroutineImpl implements SuspendPredicate2 {

    /**
     * create passes a literal 0, 1 or 2 by case, so any value other than 0 or 1 becomes 2 in the
     * copy, which still selects the media-scan branch.
     */
    private final int variant;

    /**
     * Holds a MoseyController, a WifiScanner or a File, depending on variant.
     */
    final Object target;

    /**
     * Holds WifiScanner.ScanSettings for variants 0 and 1, but holds the Context for the
     * media-scan variant.
     */
    final Object settings;

    /**
     * Holds a String for variant 0 and for the media scan, where it is the MIME type, or a
     * ScanResultHolder for variant 1.
     */
    final Object extra;

    int state;

    /**
     * These three are written just before suspending and are not read anywhere in this class.
     */
    Object savedTarget;

    Object savedSettings;

    Object savedExtra;

    /**
     * The Context goes into settings and the File into target, which is the order in which create
     * reads them back.
     */
    public ScanRunnable(Context context, File file, String s, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.settings = context;
        this.target = file;
        this.extra = s;
    }

    public ScanRunnable(WifiScanner wifiScanner, WifiScanner.ScanSettings settings, ScanResultHolder holder, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.target = wifiScanner;
        this.settings = settings;
        this.extra = holder;
    }

    public ScanRunnable(MoseyController controller, WifiScanner.ScanSettings settings, String s, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.target = controller;
        this.settings = settings;
        this.extra = s;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int variant = this.variant;
        if (variant != 0) {
            if (variant != 1) {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A nonzero state means the listener has already resumed this coroutine, so result
                // holds the outcome or a failure to rethrow, and it is returned as is.
                if (state != 0) {
                    CoroutineUtilsKt.throwOnFailure(result);
                    return result;
                }
                CoroutineUtilsKt.throwOnFailure(result);
                Context context = (Context)this.settings;
                File file = (File)this.target;
                Object extra_file = this.extra;
                savedTarget = context;
                savedSettings = file;
                savedExtra = extra_file;
                // Set before the operation starts, so that a resumed call takes the early-return
                // path above.
                state = 1;
                Continuation intercepted = FileUtils.intercepted(this);
                CancellableContinuation cont = new CancellableContinuation(intercepted, 1);
                cont.initCancellability();
                // Wraps the single path and single MIME type in one-element arrays and passes the
                // application context rather than the given one.
                MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{file.getAbsolutePath()}, new String[]{(String)extra_file}, new MediaScanListener(cont, 0));
                // getResult returns COROUTINE_SUSPENDED while the scan is pending, or the
                // listener's value at once if it has already resumed.
                Object obj = cont.getResult();
                if (obj == suspended) {
                    return suspended;
                }
                return obj;
            }
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (state != 0) {
                CoroutineUtilsKt.throwOnFailure(result);
                return result;
            }
            CoroutineUtilsKt.throwOnFailure(result);
            WifiScanner wifiScanner = (WifiScanner)target;
            Object settings = this.settings;
            Object extra_holder = this.extra;
            savedTarget = wifiScanner;
            savedSettings = settings;
            savedExtra = extra_holder;
            state = 1;
            Continuation intercepted = FileUtils.intercepted(this);
            CancellableContinuation cont = new CancellableContinuation(intercepted, 1);
            cont.initCancellability();
            FullScanListener listener = new FullScanListener(cont, wifiScanner, (ScanResultHolder)extra_holder);
            // Registered before startScan, so a cancellation from then on hands the same listener
            // to ScanStopHandler.
            cont.invokeOnCancellation(new ScanStopHandler(wifiScanner, listener, 0));
            wifiScanner.startScan((WifiScanner.ScanSettings)settings, listener);
            Object obj = cont.getResult();
            if (obj == suspended) {
                return suspended;
            }
            return obj;
        }
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (state != 0) {
            CoroutineUtilsKt.throwOnFailure(result);
            return result;
        }
        CoroutineUtilsKt.throwOnFailure(result);
        Object controller = this.target;
        Object settings = this.settings;
        Object extra_string = this.extra;
        savedTarget = controller;
        savedSettings = settings;
        savedExtra = extra_string;
        state = 1;
        Continuation intercepted = FileUtils.intercepted(this);
        CancellableContinuation cont = new CancellableContinuation(intercepted, 1);
        cont.initCancellability();
        // The extra string goes to WifiScanCallback, which resumes cont.
        WifiScanCallback listener = new WifiScanCallback(cont, extra_string, 1);
        MoseyController moseyController = (MoseyController)controller;
        cont.invokeOnCancellation(new ScanStopHandler(moseyController, listener, 2));
        // Uses the controller's scanner field, not a WifiScanner held here.
        moseyController.scanner.startScan((WifiScanner.ScanSettings)settings, listener);
        Object obj = cont.getResult();
        if (obj == suspended) {
            return suspended;
        }
        return obj;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        switch (this.variant) {
            case 0:
                // All three cases do the same thing: build a fresh instance for this continuation
                // through create and run it from state 0 with Unit.
                return ((ScanRunnable) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ScanRunnable) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ScanRunnable) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The obj argument, which is the scope, is dropped; only the three fields and the new
        // continuation carry over.
        switch (this.variant) {
            case 0:
                return new ScanRunnable((MoseyController)target, (WifiScanner.ScanSettings) settings, (String) extra, continuation, 0);
            case 1:
                return new ScanRunnable((WifiScanner)target, (WifiScanner.ScanSettings) settings, (ScanResultHolder) extra, continuation, 1);
            default:
                return new ScanRunnable((Context)settings, (File)target, (String) extra, continuation, 2);
        }
    }
}
