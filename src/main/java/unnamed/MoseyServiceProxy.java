/*
 * Client-side Binder proxy for IMoseyService2. Each call obtains data and reply parcels, writes
 * the interface token and any argument through cqn.l, transacts with a per-method code, rethrows
 * remote failures via reply.readException, and recycles both parcels in finally. The version is
 * fetched once and then cached. sendRequest and resetState pass any failure, including a checked
 * RemoteException, through sneakyThrow, because their interface signatures declare none.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MoseyServiceProxy implements IMoseyService2 {
    /**
     * -1 means the version has not been fetched yet; a service that replies -1 is asked again on
     * every call.
     */
    private int cachedVersion = -1;
    private final IBinder remote;

    public MoseyServiceProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final int getVersion() throws RemoteException {
        if (this.cachedVersion == -1) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.pixel.moseyservice.IMoseyService");
                // Flags 0 make every call in this class a two-way transaction that blocks until
                // the reply arrives.
                this.remote.transact(16777215, data, reply, 0);
                // readException must come before readInt; it rethrows any exception the service
                // wrote into the reply.
                reply.readException();
                this.cachedVersion = reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
        return this.cachedVersion;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void sendRequest(RequestParcel requestParcel) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.pixel.moseyservice.IMoseyService");
                cqn.l(data, requestParcel);
                // A false return from transact means the remote did not handle this code, so the
                // call reports RemoteException("Unimplemented").
                if (!this.remote.transact(1, data, reply, 0)) {
                    throw new RemoteException("Unimplemented");
                }
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void resetState(EmptyParcel emptyParcel) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.pixel.moseyservice.IMoseyService");
                cqn.l(data, emptyParcel);
                if (!this.remote.transact(2, data, reply, 0)) {
                    throw new RemoteException("Unimplemented");
                }
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void setLabel(StringParcel stringParcel) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.pixel.moseyservice.IMoseyService");
            cqn.l(data, stringParcel);
            if (!this.remote.transact(3, data, reply, 0)) {
                throw new RemoteException("Unimplemented");
            }
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    // Rethrows a checked exception such as RemoteException without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
