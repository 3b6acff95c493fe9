/*
 * Bundles a session id, an Endpoint and two optional callbacks, one for transfer updates and one
 * for status, and writes them to a Parcel as fields 1 to 4 in that order. TypedCreator case 5
 * reads the four ids back and calls the public constructor. The constructor resolves each binder
 * separately against its own interface descriptor, so either callback can be null while the other
 * is set. equals and hashCode cover all four fields.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class TransferUpdateResult extends ParcelableBase {
    /**
     * Type 5 selects this class in both of TypedCreator's switches.
     */
    public static final Parcelable.Creator CREATOR = new TypedCreator(5);
    public String sessionId;
    public Endpoint header;
    public TransferUpdateCallback updateCallback;
    public StatusCallback statusCallback;

    public TransferUpdateResult(String sessionId, Endpoint header, IBinder updateCallback, IBinder statusCallback) {
        TransferUpdateCallback iTransferUpdateCallbackproxy;
        StatusCallback iStatusCallbackproxy;
        if (updateCallback == null) {
            iTransferUpdateCallbackproxy = null;
        } else {
            // This lookup uses the update-callback descriptor, not the status one. A local
            // TransferUpdateCallback is reused; anything else is wrapped in a
            // TransferUpdateCallbackProxy.
            IInterface queryLocalInterface = updateCallback.queryLocalInterface("com.google.android.gms.nearby.sharing.internal.ITransferUpdateCallback");
            iTransferUpdateCallbackproxy = queryLocalInterface instanceof TransferUpdateCallback ? (TransferUpdateCallback) queryLocalInterface : new TransferUpdateCallbackProxy(updateCallback);
        }
        if (statusCallback == null) {
            iStatusCallbackproxy = null;
        } else {
            IInterface queryLocalInterface2 = statusCallback.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
            iStatusCallbackproxy = queryLocalInterface2 instanceof StatusCallback ? (StatusCallback) queryLocalInterface2 : new StatusCallbackProxy(statusCallback);
        }
        this.sessionId = sessionId;
        this.header = header;
        this.updateCallback = iTransferUpdateCallbackproxy;
        this.statusCallback = iStatusCallbackproxy;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof TransferUpdateResult) {
            TransferUpdateResult transferUpdateResult = (TransferUpdateResult) other;
            // All four fields must match, including both callbacks, so two results for the same
            // session with different callbacks are unequal.
            if (ObjectUtils.equal(this.sessionId, transferUpdateResult.sessionId) && ObjectUtils.equal(this.header, transferUpdateResult.header) && ObjectUtils.equal(this.updateCallback, transferUpdateResult.updateCallback) && ObjectUtils.equal(this.statusCallback, transferUpdateResult.statusCallback)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.sessionId, this.header, this.updateCallback, this.statusCallback});
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        int parcel = ParcelReader.beginWrite(dest);
        // Field ids 1 to 4 here must stay aligned with TypedCreator case 5. Swapping ids 3 and 4
        // would hand each binder to the other interface's lookup in the constructor.
        ParcelReader.writeString(dest, 1, this.sessionId);
        ParcelReader.writeParcelable(dest, 2, this.header, flags);
        // A callback built from a null binder is written as a null binder.
        ParcelReader.writeBinder(dest, 3, this.updateCallback == null ? null : this.updateCallback.asBinder());
        ParcelReader.writeBinder(dest, 4, this.statusCallback == null ? null : this.statusCallback.asBinder());
        ParcelReader.finishWrite(dest, parcel);
    }

    private TransferUpdateResult() {}
}
