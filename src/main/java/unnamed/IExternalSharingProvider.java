package unnamed;

import android.os.IInterface;

/**
 * Every method takes a single parcelable request and returns nothing. Results reach the caller
 * through the callback carried inside that request.
 */
public interface IExternalSharingProvider extends IInterface {
    void startDiscovery(ShareTargetStatusA request);

    void stopDiscovery(ShareTargetStatusB request);

    void registerDiscoveryCallback(ShareTargetStatusC request);

    void unregisterDiscoveryCallback(ShareTargetStatusD request);

    void acceptTransfer(NamedShareTargetCallbacks request);

    void rejectTransfer(NamedCallback request);

    void cancelTransfer(CallbackHolderOne request);

    void startReceiving(SharePayloadCallbacks request);

    void startSending(ShareFileCallbacks request);

    void stopReceiving(NamedPayloadCallbacks request);

    void queryTransferState(CallbackHolderTwo request);

    void pauseTransfer(CallbackHolderThree request);

    void resumeTransfer(CallbackHolderFour request);

    void updateSettings(PayloadCallbacks request);

    void requestShareTargets(ShareTargetRequest request);

    void cancelShareTargetScan(ShareTargetIntArrayCallbacks request);
}
