/*
 * Carries an Endpoint and an optional status callback with the same Parcel layout as
 * StatusCallbackResult: Endpoint at field 1, callback binder at field 2. Only TypedCreator's type
 * 3 tells the two apart when reading. The constructor resolves the binder before storing it, and
 * equals and hashCode cover both fields.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class StatusCallbackResultB extends ParcelableBase {
    /**
     * Type 3 maps to this class; cases 2 and 4 read the same field layout but build different
     * classes.
     */
    public static final Parcelable.Creator CREATOR = new TypedCreator(3);
    public Endpoint header;
    public StatusCallback statusCallback;

    public StatusCallbackResultB(Endpoint header, IBinder statusCallback) {
        StatusCallback proxy;
        if (statusCallback == null) {
            proxy = null;
        } else {
            // The binder is either cast to the local StatusCallback it hosts or wrapped in a
            // proxy. A null binder skips the lookup and leaves the field null.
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
        if (other instanceof StatusCallbackResultB) {
            StatusCallbackResultB statusCallbackResultB = (StatusCallbackResultB) other;
            if (ObjectUtils.equal(this.header, statusCallbackResultB.header) && ObjectUtils.equal(this.statusCallback, statusCallbackResultB.statusCallback)) {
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
        // The header is written through writeParcelable with the caller's flags. TypedCreator case
        // 3 reads field 1 back with Endpoint.CREATOR.
        ParcelReader.writeParcelable(dest, 1, this.header, flags);
        // A null statusCallback, from a null binder, is written as a null binder.
        ParcelReader.writeBinder(dest, 2, this.statusCallback == null ? null : this.statusCallback.asBinder());
        ParcelReader.finishWrite(dest, parcel);
    }

    private StatusCallbackResultB() {}
}
