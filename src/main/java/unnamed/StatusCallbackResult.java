/*
 * Pairs an Endpoint with an optional status callback and writes them to a Parcel as fields 1 and
 * 2. TypedCreator case 2 reads the same ids and feeds them to the public constructor, which
 * resolves the binder to a StatusCallback. Equality and hashing use exactly these two fields.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class StatusCallbackResult extends ParcelableBase {
    /**
     * Type 2 picks this class in both of TypedCreator's switches.
     */
    public static final Parcelable.Creator CREATOR = new TypedCreator(2);
    public Endpoint header;
    public StatusCallback statusCallback;

    public StatusCallbackResult(Endpoint header, IBinder statusCallback) {
        StatusCallback proxy;
        if (statusCallback == null) {
            proxy = null;
        } else {
            // A binder from this process that already implements StatusCallback is used directly.
            // A remote binder makes queryLocalInterface return null, so it falls to the proxy
            // branch.
            IInterface queryLocalInterface = statusCallback.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
            proxy = queryLocalInterface instanceof StatusCallback ? (StatusCallback) queryLocalInterface : new StatusCallbackProxy(statusCallback);
        }
        this.header = header;
        this.statusCallback = proxy;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof StatusCallbackResult) {
            StatusCallbackResult statusCallbackResult = (StatusCallbackResult) other;
            if (ObjectUtils.equal(this.header, statusCallbackResult.header) && ObjectUtils.equal(this.statusCallback, statusCallbackResult.statusCallback)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Arrays.hashCode counts a null element as 0, so with both fields null the result is
        // 31*(31*1+0)+0 = 961.
        return Arrays.hashCode(new Object[]{this.header, this.statusCallback});
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        int parcel = ParcelReader.beginWrite(dest);
        ParcelReader.writeParcelable(dest, 1, this.header, flags);
        // A callback built from a null binder is written as a null binder.
        ParcelReader.writeBinder(dest, 2, this.statusCallback == null ? null : this.statusCallback.asBinder());
        ParcelReader.finishWrite(dest, parcel);
    }

    private StatusCallbackResult() {}
}
