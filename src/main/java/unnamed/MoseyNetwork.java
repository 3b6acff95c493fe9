/*
 * Holds the objects for one platform network: NetworkCapabilities built in the constructor, a
 * fixed interface name, and public provider, agent config, handler thread, handler, interface and
 * agent fields that start out null and are assigned by other code. The getters for handler,
 * handlerThread and agent go to Closeables.throwUninitializedPropertyAccessException while their
 * field is still null. Those fields must therefore be set before the getters are used.
 */
package unnamed;

import android.content.Context;
import android.net.NetworkAgentConfig;
import android.net.NetworkCapabilities;
import android.net.NetworkProvider;
import android.os.Handler;
import android.os.HandlerThread;

import java.net.NetworkInterface;

/**
 * Holds the Mosey network's capabilities, agent and handler state.
 */
public final class MoseyNetwork {
   public final Context context;
   public final NetworkCapabilities capabilities;
   public final String interfaceName;
   public NetworkProvider provider;
   public NetworkAgentConfig agentConfig;
   public HandlerThread handlerThread;
   public Handler handler;
   public NetworkInterface networkInterface;
   public MoseyNetworkAgent agent;
   public static final LogTag logger = LogTag.of("com/google/android/mosey/network/MoseyNetwork");

   public MoseyNetwork(Context context) {
      super();
      this.context = context;
      // This starts from no capabilities at all, so the network has only the one transport type
      // and the two capabilities added next. These are given as raw platform constants.
      NetworkCapabilities.Builder builder = NetworkCapabilities.Builder.withoutDefaultCapabilities();
      builder.addTransportType(5).addCapability(11).addCapability(15);
      NetworkCapabilities built = builder.build();
      built.getClass();
      this.capabilities = built;
      this.interfaceName = "mosey0";
   }

   public final Handler getHandler() {
      Handler handler = this.handler;
      if (handler != null) {
         return handler;
      }
      Closeables.throwUninitializedPropertyAccessException("handler");
      return null;
   }

   public final HandlerThread getHandlerThread() {
      HandlerThread thread = this.handlerThread;
      if (thread != null) {
         return thread;
      }
      Closeables.throwUninitializedPropertyAccessException("handlerThread");
      return null;
   }

   public final MoseyNetworkAgent getAgent() {
      MoseyNetworkAgent agent = this.agent;
      if (agent != null) {
         return agent;
      }
      Closeables.throwUninitializedPropertyAccessException("agent");
      return null;
   }
}
