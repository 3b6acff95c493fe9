package unnamed;

import android.os.IInterface;

/**
 * Every method takes a single parcelable request and returns nothing. Results reach the caller
 * through the callback carried inside that request. The names are the operations the
 * implementations log; ExternalSharingProviderStub gives each its transaction code.
 */
public interface IExternalSharingProvider extends IInterface {
    void accept(ShareTargetStatusA request);

    void cancel(ShareTargetStatusB request);

    void deny(ShareTargetStatusC request);

    void open(ShareTargetStatusD request);

    void send(NamedShareTargetCallbacks request);

    void setDownloadDirectory(NamedCallback request);

    void shutdown(CallbackHolderOne request);

    void startAdvertising(SharePayloadCallbacks request);

    void startDiscovery(ShareFileCallbacks request);

    void startListening(NamedPayloadCallbacks request);

    void stopAdvertising(CallbackHolderTwo request);

    void stopDiscovery(CallbackHolderThree request);

    void stopListening(CallbackHolderFour request);

    void updateAdvertisingOptions(PayloadCallbacks request);

    void updateDiscoveryOptions(ShareTargetRequest request);

    void validatePin(ShareTargetIntArrayCallbacks request);
}
