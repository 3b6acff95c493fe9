package unnamed;

import android.os.Parcel;

/**
 * Unpacks incoming provider transactions and calls the matching method. The codes follow their own
 * order, not the interface's: 1 is startSending, 7 is acceptTransfer and 16 is resumeTransfer.
 * Renumbering any of them breaks callers that use the current codes.
 */
public abstract class ExternalSharingProviderStub extends BaseBinderStub implements IExternalSharingProvider {
    public ExternalSharingProviderStub() {
        super("com.google.android.gms.nearby.sharing.internal.IExternalSharingProvider");
    }

    @Override
    protected final boolean onTransact(int txCode, Parcel data, Parcel reply) {
        switch(txCode) {
            case 1: {
                ShareFileCallbacks request = (ShareFileCallbacks) ParcelCodecs.readTypedObject(data, ShareFileCallbacks.CREATOR);
                ParcelCodecs.enforceNoDataAvail(data);
                this.startSending(request);
                break;
            }
            case 2: {
                ShareTargetRequest request = (ShareTargetRequest) ParcelCodecs.readTypedObject(data, ShareTargetRequest.CREATOR);
                ParcelCodecs.enforceNoDataAvail(data);
                this.requestShareTargets(request);
                break;
            }
            case 3: {
                CallbackHolderThree request = (CallbackHolderThree) ParcelCodecs.readTypedObject(data,
                        CallbackHolderThree.CREATOR);
                ParcelCodecs.enforceNoDataAvail(data);
                this.pauseTransfer(request);
                break;
            }
            case 4: {
                SharePayloadCallbacks request = (SharePayloadCallbacks) ParcelCodecs.readTypedObject(data,
                        SharePayloadCallbacks.CREATOR);
                ParcelCodecs.enforceNoDataAvail(data);
                this.startReceiving(request);
                break;
            }
            case 5: {
                PayloadCallbacks request = (PayloadCallbacks) ParcelCodecs.readTypedObject(data, PayloadCallbacks.CREATOR);
                ParcelCodecs.enforceNoDataAvail(data);
                this.updateSettings(request);
                break;
            }
            case 6: {
                CallbackHolderTwo request = (CallbackHolderTwo) ParcelCodecs.readTypedObject(data, CallbackHolderTwo.CREATOR);
                ParcelCodecs.enforceNoDataAvail(data);
                this.queryTransferState(request);
                break;
            }
            case 7: {
                NamedShareTargetCallbacks request = (NamedShareTargetCallbacks) ParcelCodecs.readTypedObject(data,
                        NamedShareTargetCallbacks.CREATOR);
                ParcelCodecs.enforceNoDataAvail(data);
                this.acceptTransfer(request);
                break;
            }
            case 8: {
                ShareTargetStatusA request = (ShareTargetStatusA) ParcelCodecs.readTypedObject(data, ShareTargetStatusA.CREATOR);
                ParcelCodecs.enforceNoDataAvail(data);
                this.startDiscovery(request);
                break;
            }
            case 9: {
                ShareTargetStatusC request = (ShareTargetStatusC) ParcelCodecs.readTypedObject(data, ShareTargetStatusC.CREATOR);
                ParcelCodecs.enforceNoDataAvail(data);
                this.registerDiscoveryCallback(request);
                break;
            }
            case 10: {
                ShareTargetStatusB request = (ShareTargetStatusB) ParcelCodecs.readTypedObject(data, ShareTargetStatusB.CREATOR);
                ParcelCodecs.enforceNoDataAvail(data);
                this.stopDiscovery(request);
                break;
            }
            case 11: {
                ShareTargetStatusD request = (ShareTargetStatusD) ParcelCodecs.readTypedObject(data, ShareTargetStatusD.CREATOR);
                ParcelCodecs.enforceNoDataAvail(data);
                this.unregisterDiscoveryCallback(request);
                break;
            }
            case 12: {
                NamedCallback request = (NamedCallback) ParcelCodecs.readTypedObject(data, NamedCallback.CREATOR);
                ParcelCodecs.enforceNoDataAvail(data);
                this.rejectTransfer(request);
                break;
            }
            case 13: {
                CallbackHolderOne request = (CallbackHolderOne) ParcelCodecs.readTypedObject(data, CallbackHolderOne.CREATOR);
                ParcelCodecs.enforceNoDataAvail(data);
                this.cancelTransfer(request);
                break;
            }
            case 14: {
                ShareTargetIntArrayCallbacks request = (ShareTargetIntArrayCallbacks) ParcelCodecs.readTypedObject(data, ShareTargetIntArrayCallbacks.CREATOR);
                ParcelCodecs.enforceNoDataAvail(data);
                this.cancelShareTargetScan(request);
                break;
            }
            case 15: {
                NamedPayloadCallbacks request = (NamedPayloadCallbacks) ParcelCodecs.readTypedObject(data, NamedPayloadCallbacks.CREATOR);
                ParcelCodecs.enforceNoDataAvail(data);
                this.stopReceiving(request);
                break;
            }
            case 16: {
                CallbackHolderFour request = (CallbackHolderFour) ParcelCodecs.readTypedObject(data, CallbackHolderFour.CREATOR);
                ParcelCodecs.enforceNoDataAvail(data);
                this.resumeTransfer(request);
                break;
            }
            // Unknown codes return false and call nothing. true means the code was recognised and
            // handled.
            default: {
                return false;
            }
        }

        return true;
    }

}
