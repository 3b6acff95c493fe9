/*
 * Binder interface to a remote service with version, request, reset and label calls; setConfig is
 * a default alias that forwards to sendRequest.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface IMoseyService2 extends IInterface {
    int getVersion() throws RemoteException;

    void sendRequest(RequestParcel requestParcel);

    /** The name PixelMoseyClient.start calls sendRequest by. */
    default void setConfig(RequestParcel requestParcel) {
        sendRequest(requestParcel);
    }

    void resetState(EmptyParcel emptyParcel);

    void setLabel(StringParcel stringParcel) throws RemoteException;
}
