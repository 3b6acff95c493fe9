package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * Stands in for Google Play services' IStatusCallback
 * ({@code com.google.android.gms.common.api.internal.IStatusCallback}): the binder a host puts
 * into each request, through which the outcome of the call comes back as a Status.
 */
public interface StatusCallback2 extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.common.api.internal.IStatusCallback";

    void onResult(Status status) throws RemoteException;

    /** The name the lite binder reports its outcome under. */
    default void reportResult(Status status) throws RemoteException {
        onResult(status);
    }
}
