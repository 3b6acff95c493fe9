package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stands in for the AIDL base stub of Google's binder interfaces: a Binder that answers
 * queryLocalInterface for its descriptor, checks the interface token of each call and hands the
 * call to {@link #onTransact(int, Parcel, Parcel)}; a one-way call needs no reply.
 */
public class BaseBinderStub extends Binder implements IInterface {
    private final String descriptor;

    public BaseBinderStub(String descriptor) {
        this.descriptor = descriptor;
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** Handles one call; false for a code the interface does not know. */
    protected boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        return false;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(descriptor);
        if (!onTransact(code, data, reply)) {
            return false;
        }
        if (reply != null) {
            reply.writeNoException();
        }
        return true;
    }
}
