package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * Stands in for IStatusCallback's stub and proxy, which the app names alike: built with no
 * argument it is a local callback whose subclass overrides {@link #onResult} (transaction 1,
 * one-way, carrying the Status); built on a remote binder it sends onResult there.
 */
public class StatusCallbackStub extends BaseBinderStub implements StatusCallback2 {
    private final IBinder remote;

    public StatusCallbackStub() {
        super(DESCRIPTOR);
        this.remote = null;
    }

    public StatusCallbackStub(IBinder remote) {
        super(DESCRIPTOR);
        this.remote = remote;
    }

    /** The callback a request carries: the local one, or a proxy to the remote binder; null for null. */
    public static StatusCallback2 asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof StatusCallback2 ? (StatusCallback2) local : new StatusCallbackStub(binder);
    }

    @Override
    public IBinder asBinder() {
        return remote != null ? remote : this;
    }

    @Override
    public void onResult(Status status) throws RemoteException {
        if (remote == null) {
            return;
        }
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            ParcelCodecs.writeTypedObject(data, status);
            remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        if (code != 1) {
            return false;
        }
        Status status = ParcelCodecs.readTypedObject(data, Status.CREATOR);
        ParcelCodecs.enforceNoDataAvail(data);
        onResult(status);
        return true;
    }
}
