/*
 * Client side of ITransferUpdateCallback. Each update is written as a typed TransferPayload and
 * sent with transactOneway under code 1, the interface's only call, so nothing is read back.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class TransferUpdateCallbackProxy extends BaseBinderProxy implements ITransferUpdateCallback {
    public TransferUpdateCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.nearby.sharing.internal.ITransferUpdateCallback");
    }

    @Override
    public final void onTransferUpdate(TransferPayload transferPayload) {
        Parcel data = this.obtainParcel();
        ParcelCodecs.writeTypedObject(data, transferPayload);
        this.transactOneway(1, data);
    }
}
