/*
 * Adapts the Wi-Fi P2P group-info callback by handing the reported group, exactly as given, to the
 * ScanState's resume.
 */
package unnamed;

import android.net.wifi.p2p.WifiP2pGroup;
import android.net.wifi.p2p.WifiP2pManager;

public final class GroupInfoForwarder implements WifiP2pManager.GroupInfoListener {
    final ScanState handler;

    public GroupInfoForwarder(ScanState handler) {
        this.handler = handler;
    }

    @Override
    public void onGroupInfoAvailable(WifiP2pGroup wifiP2pGroup) {
        handler.resume(wifiP2pGroup);
    }
}
