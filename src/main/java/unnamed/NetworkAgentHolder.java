/*
 * Holds the state for a virtual network interface named mosey0: the context and a fixed capability
 * set are made at construction, while the interface, handler thread, handler, agent, agent config
 * and provider are public fields left null until other code assigns them.
 */
package unnamed;

import android.content.Context;
import android.net.NetworkAgentConfig;
import android.net.NetworkCapabilities;
import android.net.NetworkProvider;
import android.os.Handler;
import android.os.HandlerThread;

import java.net.NetworkInterface;

public final class NetworkAgentHolder {
  public static final cat LOG = cat.k("com/google/android/mosey/network/MoseyNetwork");
  public static final cat logger = LOG;
  public final Context context;
  public final String interfaceName;
  public final NetworkCapabilities capabilities;
  public NetworkInterface networkInterface;
  public HandlerThread handlerThread;
  public Handler handler;
  public MoseyNetworkAgent agent;
  public NetworkAgentConfig agentConfig;
  public NetworkProvider networkProvider;

  public NetworkAgentHolder(Context context) {
    this.context = context;
    this.interfaceName = "mosey0";

    // withoutDefaultCapabilities starts from an empty set, so only the one transport and the two
    // capabilities added here end up in it.
    NetworkCapabilities builtCapabilities =
        NetworkCapabilities.Builder.withoutDefaultCapabilities()
            .addTransportType(5)
            .addCapability(11)
            .addCapability(15)
            .build();
    builtCapabilities.getClass();
    this.capabilities = builtCapabilities;
  }

  /**
   * If the field is still null, control passes to dgr.d with the field name, and the null return
   * is reached only if that call returns normally; the two getters below follow the same rule.
   */
  public Handler getHandler() {
    Handler h = handler;
    if (h != null) {
      return h;
    }
    dgr.d("handler");
    return null;
  }

  public HandlerThread getHandlerThread() {
    HandlerThread t = handlerThread;
    if (t != null) {
      return t;
    }
    dgr.d("handlerThread");
    return null;
  }

  public MoseyNetworkAgent getAgent() {
    MoseyNetworkAgent a = agent;
    if (a != null) {
      return a;
    }
    dgr.d("agent");
    return null;
  }
}
