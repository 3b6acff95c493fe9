/*
 * Holds the Wi-Fi Aware and Wi-Fi P2P system services and a supplier of the P2P channel, which the
 * attach and group-info polling loops read on each round.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.aware.WifiAwareManager;
import android.net.wifi.p2p.WifiP2pManager;

public final class WifiAwareController {
    public static final cat LOG = cat.k("com/google/android/mosey/network/WifiP2pAware");
    public final WifiAwareManager wifiAwareManager;
    public final WifiP2pManager p2pManager;
    public final dcj channelSupplier;

    public WifiAwareController(Context context) {
        this.wifiAwareManager = context.getSystemService(WifiAwareManager.class);
        WifiP2pManager p2pManagerObj = context.getSystemService(WifiP2pManager.class);
        this.p2pManager = p2pManagerObj;
        TaskRunnable taskRunnable = new TaskRunnable(
                this,
                context,
                14,
                null);
        // The P2P channel is reached through channelSupplier.a(), built over a TaskRunnable given
        // argument 14.
        this.channelSupplier = new dco(taskRunnable);
    }
}
