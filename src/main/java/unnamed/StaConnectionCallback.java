/*
 * Feeds infoFlow with the Wi-Fi connection info from the WifiManager of staNetwork each time a
 * network becomes available or changes capabilities, and with null when it is lost, so the flow
 * follows the current station link.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiManager;

public final class StaConnectionCallback extends ConnectivityManager.NetworkCallback {

    final WifiComponent staNetwork;

    final dnn infoFlow;

    public StaConnectionCallback(WifiComponent staNetwork, dnn infoFlow) {
        super(1);
        this.staNetwork = staNetwork;
        this.infoFlow = infoFlow;
    }

    @Override
    public void onAvailable(Network network) {
        network.getClass();
        WifiManager manager = staNetwork.wifiManager;
        infoFlow.j(manager.getConnectionInfo());
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        network.getClass();
        networkCapabilities.getClass();
        WifiManager manager = staNetwork.wifiManager;
        // Re-reading here keeps infoFlow current when link details change without a new network
        // appearing.
        infoFlow.j(manager.getConnectionInfo());
    }

    @Override
    public void onLost(Network network) {
        network.getClass();
        infoFlow.j(null);
    }
}
