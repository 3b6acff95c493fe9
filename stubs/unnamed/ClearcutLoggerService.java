/* Stands in for Clearcut's logger service interface: it drops each event and completes the call with success. */
package unnamed;

import android.os.RemoteException;

public class ClearcutLoggerService {
    public void logEvent(ClearcutLogCallback callback, LogEvent event) throws RemoteException {
        callback.completion.succeed(null);
    }
}
