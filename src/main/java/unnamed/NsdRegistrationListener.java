/*
 * Logs each NsdManager registration callback at info level with the service info and, on failures,
 * the NsdManager error code. It keeps no state.
 */
package unnamed;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

public final class NsdRegistrationListener implements NsdManager.RegistrationListener {
    @Override
    public final void onRegistrationFailed(NsdServiceInfo nsdServiceInfo, int i) {
        // The NsdServiceInfo argument must be non-null; getClass throws on null.
        nsdServiceInfo.getClass();
        ((LogBuilder) ReceiveProvider.logger.atInfo().withSite(705)).log("Service registration failed: %s, error=%d", nsdServiceInfo, i);
    }

    @Override
    public final void onServiceRegistered(NsdServiceInfo nsdServiceInfo) {
        nsdServiceInfo.getClass();
        ((LogBuilder) ReceiveProvider.logger.atInfo().withSite(706)).log("Registered service: %s", nsdServiceInfo);
    }

    @Override
    public final void onServiceUnregistered(NsdServiceInfo nsdServiceInfo) {
        nsdServiceInfo.getClass();
        ((LogBuilder) ReceiveProvider.logger.atInfo().withSite(707)).log("Unregistered service: %s", nsdServiceInfo);
    }

    @Override
    public final void onUnregistrationFailed(NsdServiceInfo nsdServiceInfo, int i) {
        nsdServiceInfo.getClass();
        ((LogBuilder) ReceiveProvider.logger.atInfo().withSite(708)).log("Service unregistration failed: %s, error=%d", nsdServiceInfo, i);
    }
}
