/*
 * Holds a mode, a client context and a version, and writes them to a Parcel as fields 1, 2 and 3.
 * It defines no equals or hashCode, so two requests are equal only when they are the same
 * instance.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.messages.internal.ClientAppContext;

public final class ClientRequest extends AbstractParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(10);

    public final int mode;
    @Deprecated
    public final ClientAppContext clientContext;
    public final int version;

    public ClientRequest(int mode, ClientAppContext clientContext, int version) {
        this.mode = mode;
        this.clientContext = clientContext;
        this.version = version;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int e = ParcelHelper.beginObjectHeader(dest, 20293);
        ParcelHelper.writeInt(dest, 1, this.mode);
        // The context is written as a nested Parcelable and gets the caller's flags passed
        // through.
        ParcelHelper.writeParcelable(dest, 2, this.clientContext, flags);
        ParcelHelper.writeInt(dest, 3, this.version);
        ParcelHelper.finishObjectHeader(dest, e);
    }
}
