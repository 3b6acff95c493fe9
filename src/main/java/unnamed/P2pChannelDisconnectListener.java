/*
 * Reacts to the Wi-Fi P2P channel disconnecting by only logging it through the WifiAwareController
 * logger.
 */
package unnamed;

import android.net.wifi.p2p.WifiP2pManager;

public final class P2pChannelDisconnectListener implements WifiP2pManager.ChannelListener {

    @Override
    public void onChannelDisconnected() {
        ((cas) WifiAwareController.LOG.e().F(331)).n("WifiP2pChannel closed");
    }
}
