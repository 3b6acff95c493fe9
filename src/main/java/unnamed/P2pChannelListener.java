/*
 * Only logs when the Wi-Fi P2P framework reports the channel disconnected; no reconnection or
 * cleanup happens here.
 */
package unnamed;

import android.net.wifi.p2p.WifiP2pManager;

public final class P2pChannelListener implements WifiP2pManager.ChannelListener {
    @Override // android.net.wifi.p2p.WifiP2pManager.ChannelListener
    public final void onChannelDisconnected() {
        ((cmf) WifiP2pAware.logger.e().I(443)).o("WifiP2pChannel closed");
    }
}
