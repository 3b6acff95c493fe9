/*
 * Common contract for the Mosey service adapters: a version tag, a handshake, a named payload and
 * listener registration; registerListener declares no RemoteException.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

public interface MoseyInterface {

    public static final MoseyConstants CONSTANTS = MoseyConstants.INSTANCE;

    String getTag() throws RemoteException;

    void sendHandshake() throws RemoteException;

    void sendPayload(String name, byte[] data) throws RemoteException;

    void registerListener(int[] ids, IBinder binder, byte[] data);
}
