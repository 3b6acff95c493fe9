/*
 * Third class sharing the Endpoint-plus-status-callback layout: field 1 holds the Endpoint and
 * field 2 the callback binder. TypedCreator type 4 rebuilds it through the public constructor,
 * which resolves the binder to a StatusCallback. Equality and hash code depend on both fields
 * only.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class StatusCallbackResultC extends ParcelableBase {
    /**
     * Type 4 selects this class; the parcel bytes alone do not distinguish it from types 2 and 3.
     */
    public static final Parcelable.Creator CREATOR = new TypedCreator(4);
    public Endpoint header;
    public StatusCallback statusCallback;

    public StatusCallbackResultC(Endpoint header, IBinder statusCallback) {
        StatusCallback proxy;
        if (statusCallback == null) {
            proxy = null;
        } else {
            // Local StatusCallback objects are reused as they are; remote binders get a
            // StatusCallbackProxy.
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
        // Because the classes are separate and final, a StatusCallbackResultB with identical
        // fields never equals this object.
        if (other instanceof StatusCallbackResultC) {
            StatusCallbackResultC statusCallbackResultC = (StatusCallbackResultC) other;
            if (ObjectUtils.equal(this.header, statusCallbackResultC.header) && ObjectUtils.equal(this.statusCallback, statusCallbackResultC.statusCallback)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.header, this.statusCallback});
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        int parcel = ParcelReader.beginWrite(dest);
        ParcelReader.writeParcelable(dest, 1, this.header, flags);
        // A null statusCallback is written as a null binder.
        ParcelReader.writeBinder(dest, 2, this.statusCallback == null ? null : this.statusCallback.asBinder());
        ParcelReader.finishWrite(dest, parcel);
    }

    private StatusCallbackResultC() {}
}
