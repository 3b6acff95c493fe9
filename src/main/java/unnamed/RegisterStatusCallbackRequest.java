/*
 * Parcelable request that pairs an Endpoint with a StatusCallback built from a raw IBinder. The
 * constructor resolves the binder to a callback object. writeToParcel writes the endpoint as field
 * 1 and the callback as field 2. Equality and hashing use both fields.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class RegisterStatusCallbackRequest extends ParcelableBase {
    public static final Parcelable.Creator CREATOR = new TypedCreator(0);
    public Endpoint shareTarget;
    public StatusCallback statusCallback;

    public RegisterStatusCallbackRequest(Endpoint shareTarget, IBinder iBinder) {
        StatusCallback statusCallbackProxy;
        // A null binder leaves the callback null rather than wrapping it in a proxy.
        if (iBinder == null) {
            statusCallbackProxy = null;
        } else {
            // If the binder lives in this process and its local interface is already a
            // StatusCallback, that object is used directly; otherwise a StatusCallbackProxy wraps
            // the binder.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
            statusCallbackProxy = queryLocalInterface instanceof StatusCallback ? (StatusCallback) queryLocalInterface : new StatusCallbackProxy(iBinder);
        }
        this.shareTarget = shareTarget;
        this.statusCallback = statusCallbackProxy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegisterStatusCallbackRequest)) {
            return false;
        }
        RegisterStatusCallbackRequest registerStatusCallbackRequest = (RegisterStatusCallbackRequest) obj;
        return EqualityUtil.equal(this.shareTarget, registerStatusCallbackRequest.shareTarget) && EqualityUtil.equal(this.statusCallback, registerStatusCallbackRequest.statusCallback);
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal requests get equal hashes.
        return Arrays.hashCode(new Object[]{this.shareTarget, this.statusCallback});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int e = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeParcelable(parcel, 1, this.shareTarget, i);
        // The callback is written as its binder so the receiver can rebuild a proxy; a null
        // callback is written as a null binder.
        ParcelReader.writeIBinder(parcel, 2, this.statusCallback == null ? null : this.statusCallback.asBinder());
        ParcelReader.finishObjectHeader(parcel, e);
    }

    /**
     * Leaves both fields null.
     */
    private RegisterStatusCallbackRequest() {
    }
}
