/*
 * Wraps a single optional status callback and writes it to a Parcel as field 1. TypedCreator case
 * 7 reads that field back and passes the binder to the public constructor, which resolves it to a
 * StatusCallback.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class StatusOnlyResult extends ParcelableBase {
    /**
     * Type 7 selects this class in TypedCreator.
     */
    public static final Parcelable.Creator CREATOR = new TypedCreator(7);
    public StatusCallback statusCallback;

    public StatusOnlyResult(IBinder statusCallback) {
        StatusCallback proxy;
        if (statusCallback == null) {
            proxy = null;
        } else {
            IInterface queryLocalInterface = statusCallback.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
            // A binder hosted in this process is cast to its StatusCallback. Otherwise it is
            // wrapped in a proxy; a null binder leaves the field null.
            proxy = queryLocalInterface instanceof StatusCallback ? (StatusCallback) queryLocalInterface : new StatusCallbackProxy(statusCallback);
        }
        this.statusCallback = proxy;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof StatusOnlyResult) {
            return ObjectUtils.equal(this.statusCallback, ((StatusOnlyResult) other).statusCallback);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.statusCallback});
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        int parcel = ParcelReader.beginWrite(dest);
        // A null statusCallback is written as a null binder.
        ParcelReader.writeBinder(dest, 1, this.statusCallback == null ? null : this.statusCallback.asBinder());
        ParcelReader.finishWrite(dest, parcel);
    }

    private StatusOnlyResult() {}
}
