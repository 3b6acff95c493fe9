/*
 * Registers the controller's listener with the service for a list of channels and records whether
 * the binder call succeeded. It never suspends and returns Unit. When the settings flag is on, it
 * first encodes a ScanParams message from the Wi-Fi manager's dual-band support, the optional
 * channel and several MoseyFlags values. When the flag is off, null is sent as the settings.
 */
package unnamed;

import android.os.RemoteException;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

final class ScanSendCoroutine extends CoroutineImpl implements SuspendPredicate2 {

    final MoseyAidlService driver;

    final List channels;

    final MoseyController scanner;

    final Integer channel;

    /**
     * Set by create to the scope given to invoke, and read only when debug is enabled.
     */
    private Object receiver;

    public ScanSendCoroutine(MoseyAidlService service, List channels, MoseyController controller, Integer num, Continuation continuation) {
        super(2, continuation);
        this.driver = service;
        this.channels = channels;
        this.scanner = controller;
        this.channel = num;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtilsKt.throwOnFailure(outcome);
        Object scope = this.receiver;
        // When debug is enabled, the scope is cast to ContentWrapper and its exception is passed
        // to reportError.
        if(FeatureFlags.isDebugEnabled()) {
            CoroutineUtils.reportError(((ContentWrapper)scope).getException());
        }
        try {
            byte[] settings = null;
            if(FeatureFlags.isSettingsEnabled()) {
                MoseyController controller = this.scanner;
                Integer channel = this.channel;
                ProtoBuilder builder = (ProtoBuilder) ScanParams.DEFAULT_INSTANCE.createBuilder();
                ScanParamsKt.setDualBandSimultaneousSupported(controller.wifiManager.isDualBandSimultaneousSupported(), builder);
                // A null channel is encoded as 0.
                ScanParamsKt.setChannel(channel != null ? channel.intValue() : 0, builder);
                ScanParamsKt.setScanWindow(MoseyFlags.scanWindow(), builder);
                ScanParamsKt.setScanInterval(MoseyFlags.scanInterval(), builder);
                ScanParamsKt.setMaxScans(MoseyFlags.maxScans(), builder);
                ScanParamsKt.setScanTimeout(MoseyFlags.scanTimeout(), builder);
                // An unrecognized mode number falls back to the default mode.
                int mode = ScanMode.fromNumber((int) MoseyFlags.scanMode());
                ScanParamsKt.setScanMode(mode == 0 ? ScanMode.DEFAULT : mode, builder);
                // The serialized bytes are the only form in which the settings reach the service.
                settings = ScanParamsKt.build(builder).toByteArray();
            }
            // channels is converted to an int array for the binder call.
            this.driver.registerListener(CoroutineUtilsKt.toIntArray(this.channels), this.scanner.listener, settings);
            // Success is reported only after registerListener returns without throwing.
            this.scanner.metrics.report(ServiceCommand.START, BinderStatus.SUCCESS);
        }
        catch(RemoteException remoteException) {
            this.scanner.metrics.report(ServiceCommand.START, BinderStatus.REMOTE_EXCEPTION);
            // The failure is recorded first, and then the RemoteException propagates unchanged,
            // even though invokeSuspend declares no checked exceptions.
            throw sneakyThrow(remoteException);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ScanSendCoroutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies all four fields and keeps the scope in receiver so that invokeSuspend can read
        // it.
        ScanSendCoroutine scanSendCoroutine = new ScanSendCoroutine(this.driver, this.channels, this.scanner, this.channel, continuation);
        scanSendCoroutine.receiver = obj;
        return scanSendCoroutine;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the exception is thrown as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
