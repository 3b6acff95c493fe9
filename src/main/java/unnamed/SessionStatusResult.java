/*
 * Holds a session id string and an optional status callback, and writes them to a Parcel as fields
 * 1 and 2. TypedCreator case 6 reads the same ids back and passes them to the public constructor,
 * which turns the raw binder into a StatusCallback. equals and hashCode use exactly these two
 * fields, so objects that compare equal get equal hashes.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class SessionStatusResult extends ParcelableBase {
    /**
     * Type 6 selects the SessionStatusResult branch in both createFromParcel and newArray, so this
     * number must match those switches.
     */
    public static final Parcelable.Creator CREATOR = new TypedCreator(6);
    public String sessionId;
    public StatusCallback statusCallback;

    public SessionStatusResult(String sessionId, IBinder statusCallback) {
        StatusCallback proxy;
        if (statusCallback == null) {
            proxy = null;
        } else {
            // queryLocalInterface returns the in-process object registered under this descriptor,
            // or null for a remote binder; anything that is not a StatusCallback is wrapped in a
            // StatusCallbackProxy instead.
            IInterface queryLocalInterface = statusCallback.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
            proxy = queryLocalInterface instanceof StatusCallback ? (StatusCallback) queryLocalInterface : new StatusCallbackProxy(statusCallback);
        }
        this.sessionId = sessionId;
        this.statusCallback = proxy;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof SessionStatusResult) {
            SessionStatusResult sessionStatusResult = (SessionStatusResult) other;
            if (ObjectUtils.equal(this.sessionId, sessionStatusResult.sessionId) && ObjectUtils.equal(this.statusCallback, sessionStatusResult.statusCallback)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.sessionId, this.statusCallback});
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        int parcel = ParcelReader.beginWrite(dest);
        ParcelReader.writeString(dest, 1, this.sessionId);
        // A null statusCallback is written as a null binder.
        ParcelReader.writeBinder(dest, 2, this.statusCallback == null ? null : this.statusCallback.asBinder());
        ParcelReader.finishWrite(dest, parcel);
    }

    private SessionStatusResult() {}
}
