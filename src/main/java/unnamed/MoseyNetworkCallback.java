/*
 * Relays system network events to a NetworkRequestHolder: an available network is published into
 * its networkFlow, a lost one clears that flow only when it is the network currently held, and
 * capability changes are only logged before deferring to the base class.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class MoseyNetworkCallback extends ConnectivityManager.NetworkCallback {

  final NetworkRequestHolder request;

  public MoseyNetworkCallback(NetworkRequestHolder request) {
    this.request = request;
  }

  @Override
  public void onAvailable(Network network) {
    // getClass fails fast with NullPointerException on a null network.
    network.getClass();
    ((cas) NetworkRequestHolder.LOG.b().F(308)).p("Found network %s", network.getNetworkHandle());
    request.networkFlow.d(network);
  }

  @Override
  public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
    network.getClass();
    capabilities.getClass();
    ((cas) NetworkRequestHolder.LOG.b().F(309)).u("Capabilities changed for network %s; capabilities: %s", network.getNetworkHandle(), capabilities);
    super.onCapabilitiesChanged(network, capabilities);
  }

  @Override
  public void onLost(Network network) {
    network.getClass();
    super.onLost(network);
    ((cas) NetworkRequestHolder.LOG.b().F(310)).p("Lost network %s", network.getNetworkHandle());
    dpq networkFlow = request.networkFlow;
    Network currentNetwork = (Network) networkFlow.b();
    // Matching by handle stops a late loss of an older network from clearing a newer one: with
    // handle 7 held, losing handle 5 leaves 7 in place.
    if (currentNetwork != null && currentNetwork.getNetworkHandle() == network.getNetworkHandle()) {
      networkFlow.d(null);
    }
  }
}
