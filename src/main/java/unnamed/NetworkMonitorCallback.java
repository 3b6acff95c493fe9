/*
 * Mirrors one network from ConnectivityManager callbacks into the owning MoseyNetworkRequest:
 * primaryLinkFlow holds the Network and secondaryLinkFlow holds its LinkProperties. A newly
 * available network replaces primary. Link property updates and losses act only when their network
 * handle matches the one in primary, so events for any other network are logged and otherwise
 * ignored. Capability changes are only logged.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Network callback that tracks the requested network and its link properties.
 */
public final class NetworkMonitorCallback extends ConnectivityManager.NetworkCallback {
   final MoseyNetworkRequest this$0;

   public NetworkMonitorCallback(MoseyNetworkRequest request) {
      super();
      this.this$0 = request;
   }

   @Override
   public final void onAvailable(Network network) {
      // getClass() on each argument serves as a null check.
      network.getClass();
      ((LogBuilder) MoseyNetworkRequest.LOG.info().withInjectedLogSite(416)).log("Found network %s", network.getNetworkHandle());
      this.this$0.primaryLinkFlow.setValue(network);
   }

   @Override
   public final void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
      network.getClass();
      capabilities.getClass();
      ((LogBuilder) MoseyNetworkRequest.LOG.info().withInjectedLogSite(417)).log("Capabilities changed for network %s; capabilities: %s", network.getNetworkHandle(), capabilities);
      super.onCapabilitiesChanged(network, capabilities);
   }

   @Override
   public final void onLinkPropertiesChanged(Network network, LinkProperties properties) {
      network.getClass();
      properties.getClass();
      ((LogBuilder) MoseyNetworkRequest.LOG.info().withInjectedLogSite(418)).log("Link properties changed for network %s; properties: %s", network.getNetworkHandle(), properties);
      MoseyNetworkRequest request = this.this$0;
      Network current = (Network) request.primaryLinkFlow.getValue();
      // Example: with primary holding a network of handle 7, properties reported for handle 9 are
      // dropped and secondary keeps its old value.
      if (current != null && current.getNetworkHandle() == network.getNetworkHandle()) {
         request.secondaryLinkFlow.setValue(properties);
      }

      super.onLinkPropertiesChanged(network, properties);
   }

   @Override
   public final void onLost(Network network) {
      network.getClass();
      super.onLost(network);
      ((LogBuilder) MoseyNetworkRequest.LOG.info().withInjectedLogSite(419)).log("Lost network %s", network.getNetworkHandle());
      MoseyNetworkRequest request = this.this$0;
      MutableState primary = request.primaryLinkFlow;
      Network current = (Network) primary.getValue();
      if (current != null && current.getNetworkHandle() == network.getNetworkHandle()) {
         // Primary is cleared before secondary, and both are cleared only when the lost network's
         // handle matches the one in primary.
         primary.setValue(null);
         request.secondaryLinkFlow.setValue(null);
      }

   }
}
