/*
 * Passes each Wi-Fi P2P group-info result from WifiP2pManager straight to the GroupInfoTarget
 * given at construction, without inspecting or changing it.
 */
package unnamed;

import android.net.wifi.p2p.WifiP2pGroup;
import android.net.wifi.p2p.WifiP2pManager;

public final class P2pGroupInfoListener implements WifiP2pManager.GroupInfoListener {
    final GroupInfoTarget target;

    public P2pGroupInfoListener(GroupInfoTarget groupInfoTarget) {
        this.target = groupInfoTarget;
    }

    @Override
    public final void onGroupInfoAvailable(WifiP2pGroup wifiP2pGroup) {
        this.target.onGroupInfo(wifiP2pGroup);
    }
}
