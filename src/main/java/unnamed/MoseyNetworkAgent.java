/*
 * Registers a NetworkAgent named "MoseyNetworkAgent" on the given looper, with a NetworkScore
 * whose keep-connected reason is set to 3. It reacts to the network becoming unwanted only by
 * logging.
 */
package unnamed;

import android.content.Context;
import android.net.LinkProperties;
import android.net.NetworkAgent;
import android.net.NetworkAgentConfig;
import android.net.NetworkCapabilities;
import android.net.NetworkProvider;
import android.net.NetworkScore;
import android.os.Looper;

/**
 * Mosey specific Network Agent. This is responsible for receiving signals from the network stack.
 */
public final class MoseyNetworkAgent extends NetworkAgent {
   private static final LogTag logger = LogTag.of("com/google/android/mosey/network/MoseyNetworkAgent");

   public MoseyNetworkAgent(Context context, Looper looper, NetworkCapabilities capabilities, LinkProperties properties, NetworkAgentConfig config, NetworkProvider provider) {
      super(context, looper, "MoseyNetworkAgent", capabilities, properties, (new NetworkScore.Builder()).setKeepConnectedReason(3).build(), config, provider);
      // These null checks run only after the super constructor has already received config and
      // provider.
      config.getClass();
      provider.getClass();
   }

   @Override
   public final void onNetworkUnwanted() {
      ((LogBuilder) logger.info().withInjectedLogSite(415)).log("Network unwanted - make sure a network request for this network type exists!");
   }
}
