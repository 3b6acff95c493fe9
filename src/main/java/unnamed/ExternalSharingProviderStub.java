/*
 * Decodes an incoming provider transaction. The switch on txCode picks the request's CREATOR,
 * reads one typed object, runs the leftover-data check, and only then calls the abstract method
 * that the subclass implements. Returning true tells the base class that the code was handled. A
 * code outside 1 to 16 returns false and is left to the base class. The reply parcel is never
 * written, which fits the one-way calls the proxy makes.
 */
package unnamed;

import android.os.Parcel;

/**
 * Unpacks incoming provider transactions and calls the matching method. The codes follow their own
 * order, not the interface's: 1 is startDiscovery, 7 is send and 16 is stopListening.
 * Renumbering any of them breaks callers that use the current codes.
 */
public abstract class ExternalSharingProviderStub extends BaseBinderStub implements IExternalSharingProvider {
    public ExternalSharingProviderStub() {
        // The descriptor here must equal the one the proxy passes.
        super("com.google.android.gms.nearby.sharing.internal.IExternalSharingProvider");
    }

    @Override
    protected final boolean onTransact(int txCode, Parcel data, Parcel reply) {
        switch(txCode) {
            case 1: {
                // The cast assumes that ShareFileCallbacks.CREATOR builds that type.
                ShareFileCallbacks request = (ShareFileCallbacks) ParcelCodecs.readTypedObject(data, ShareFileCallbacks.CREATOR);
                // Every case runs this check before its handler, so a handler runs only after the
                // whole parcel has been read.
                ParcelCodecs.enforceNoDataAvail(data);
                this.startDiscovery(request);
                break;
            }
            // Code 2 runs updateDiscoveryOptions, which the implementation dispatches as task 10.
            case 2: {
                ShareTargetRequest request = (ShareTargetRequest) ParcelCodecs.readTypedObject(data, ShareTargetRequest.CREATOR);
                ParcelCodecs.enforceNoDataAvail(data);
                this.updateDiscoveryOptions(request);
                break;
            }
            // stopDiscovery clears discovering in ShareManager before its task runs.
            case 3: {
                CallbackHolderThree request = (CallbackHolderThree) ParcelCodecs.readTypedObject(data,
                        CallbackHolderThree.CREATOR);
                ParcelCodecs.enforceNoDataAvail(data);
                this.stopDiscovery(request);
                break;
            }
            // startAdvertising is code 4, so the advertising codes 4, 5 and 6 are contiguous.
            case 4: {
                SharePayloadCallbacks request = (SharePayloadCallbacks) ParcelCodecs.readTypedObject(data,
                        SharePayloadCallbacks.CREATOR);
                ParcelCodecs.enforceNoDataAvail(data);
                this.startAdvertising(request);
                break;
            }
            case 5: {
                PayloadCallbacks request = (PayloadCallbacks) ParcelCodecs.readTypedObject(data, PayloadCallbacks.CREATOR);
                ParcelCodecs.enforceNoDataAvail(data);
                this.updateAdvertisingOptions(request);
                break;
            }
            case 6: {
                CallbackHolderTwo request = (CallbackHolderTwo) ParcelCodecs.readTypedObject(data, CallbackHolderTwo.CREATOR);
                ParcelCodecs.enforceNoDataAvail(data);
                this.stopAdvertising(request);
                break;
            }
            // Of all the cases, send is the only handler that tracks a target before dispatch.
            case 7: {
                NamedShareTargetCallbacks request = (NamedShareTargetCallbacks) ParcelCodecs.readTypedObject(data,
                        NamedShareTargetCallbacks.CREATOR);
                ParcelCodecs.enforceNoDataAvail(data);
                this.send(request);
                break;
            }
            // Codes 8, 9 and 10 map to accept, deny and cancel, which is not the interface order
            // of accept, cancel, deny.
            case 8: {
                ShareTargetStatusA request = (ShareTargetStatusA) ParcelCodecs.readTypedObject(data, ShareTargetStatusA.CREATOR);
                ParcelCodecs.enforceNoDataAvail(data);
                this.accept(request);
                break;
            }
            case 9: {
                ShareTargetStatusC request = (ShareTargetStatusC) ParcelCodecs.readTypedObject(data, ShareTargetStatusC.CREATOR);
                ParcelCodecs.enforceNoDataAvail(data);
                this.deny(request);
                break;
            }
            case 10: {
                ShareTargetStatusB request = (ShareTargetStatusB) ParcelCodecs.readTypedObject(data, ShareTargetStatusB.CREATOR);
                ParcelCodecs.enforceNoDataAvail(data);
                this.cancel(request);
                break;
            }
            case 11: {
                ShareTargetStatusD request = (ShareTargetStatusD) ParcelCodecs.readTypedObject(data, ShareTargetStatusD.CREATOR);
                ParcelCodecs.enforceNoDataAvail(data);
                this.open(request);
                break;
            }
            // The handler for code 12 runs as task 4.
            case 12: {
                NamedCallback request = (NamedCallback) ParcelCodecs.readTypedObject(data, NamedCallback.CREATOR);
                ParcelCodecs.enforceNoDataAvail(data);
                this.setDownloadDirectory(request);
                break;
            }
            case 13: {
                CallbackHolderOne request = (CallbackHolderOne) ParcelCodecs.readTypedObject(data, CallbackHolderOne.CREATOR);
                ParcelCodecs.enforceNoDataAvail(data);
                this.shutdown(request);
                break;
            }
            case 14: {
                ShareTargetIntArrayCallbacks request = (ShareTargetIntArrayCallbacks) ParcelCodecs.readTypedObject(data, ShareTargetIntArrayCallbacks.CREATOR);
                ParcelCodecs.enforceNoDataAvail(data);
                this.validatePin(request);
                break;
            }
            // Codes 15 and 16 belong to listening, even though startListening and stopListening
            // sit mid-interface.
            case 15: {
                NamedPayloadCallbacks request = (NamedPayloadCallbacks) ParcelCodecs.readTypedObject(data, NamedPayloadCallbacks.CREATOR);
                ParcelCodecs.enforceNoDataAvail(data);
                this.startListening(request);
                break;
            }
            case 16: {
                CallbackHolderFour request = (CallbackHolderFour) ParcelCodecs.readTypedObject(data, CallbackHolderFour.CREATOR);
                ParcelCodecs.enforceNoDataAvail(data);
                this.stopListening(request);
                break;
            }
            // Unknown codes are not consumed here.
            default: {
                return false;
            }
        }

        // All sixteen handled cases reach this line after their handler returns.
        return true;
    }

}
