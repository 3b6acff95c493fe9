package unnamed;

import android.os.IBinder;

/**
 * Client-side counterpart of ExternalSharingProviderStub. Its descriptor string must stay
 * identical to the stub's. The stub's transaction codes do not follow the method order of
 * IExternalSharingProvider: for example, 1 is startSending and 8 is startDiscovery.
 */
public final class ExternalSharingProviderProxy extends BaseBinderProxy implements IExternalSharingProvider {
    public ExternalSharingProviderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.nearby.sharing.internal.IExternalSharingProvider");
    }

    @Override
    public final void startDiscovery(ShareTargetStatusA request) {
        throw null;
    }

    @Override
    public final void stopDiscovery(ShareTargetStatusB request) {
        throw null;
    }

    @Override
    public final void registerDiscoveryCallback(ShareTargetStatusC request) {
        throw null;
    }

    @Override
    public final void unregisterDiscoveryCallback(ShareTargetStatusD request) {
        throw null;
    }

    @Override
    public final void acceptTransfer(NamedShareTargetCallbacks request) {
        throw null;
    }

    @Override
    public final void rejectTransfer(NamedCallback request) {
        throw null;
    }

    @Override
    public final void cancelTransfer(CallbackHolderOne request) {
        throw null;
    }

    @Override
    public final void startReceiving(SharePayloadCallbacks request) {
        throw null;
    }

    @Override
    public final void startSending(ShareFileCallbacks request) {
        throw null;
    }

    @Override
    public final void stopReceiving(NamedPayloadCallbacks request) {
        throw null;
    }

    @Override
    public final void queryTransferState(CallbackHolderTwo request) {
        throw null;
    }

    @Override
    public final void pauseTransfer(CallbackHolderThree request) {
        throw null;
    }

    @Override
    public final void resumeTransfer(CallbackHolderFour request) {
        throw null;
    }

    @Override
    public final void updateSettings(PayloadCallbacks request) {
        throw null;
    }

    @Override
    public final void requestShareTargets(ShareTargetRequest request) {
        throw null;
    }

    @Override
    public final void cancelShareTargetScan(ShareTargetIntArrayCallbacks request) {
        throw null;
    }
}
