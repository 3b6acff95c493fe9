/*
 * Holds the system Wi-Fi Aware and Wi-Fi P2P managers, either of which is null on devices lacking
 * that service, plus a don built from a TaskRunnable2 that P2pGroupInfoCollector reads through
 * channel.a() to get its WifiP2pManager.Channel.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.aware.WifiAwareManager;
import android.net.wifi.p2p.WifiP2pManager;

public final class WifiP2pAware {
    public static final cmg logger = cmg.k("com/google/android/mosey/network/WifiP2pAware");
    public final WifiAwareManager wifiAwareManager;
    public final WifiP2pManager wifiP2pManager;
    public final dog channel;

    public WifiP2pAware(Context context) {
        this.wifiAwareManager = context.getSystemService(WifiAwareManager.class);
        this.wifiP2pManager = context.getSystemService(WifiP2pManager.class);
        TaskRunnable2 channelFactory = new TaskRunnable2(this, context, 5, null);
        this.channel = new don(channelFactory);
    }
}
