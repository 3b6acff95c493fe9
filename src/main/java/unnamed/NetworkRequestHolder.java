/*
 * Tracks one network request: it owns the ConnectivityManager, a network callback reached through
 * callbackSupplier, an active flag, and networkFlow, a state flow of the current network that
 * starts at null. getNetwork hands that flow out as a StateFlow, MoseyNetworkCallback writes into
 * it, and cancelRequest unregisters the callback and resets both the flag and the flow.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

public final class NetworkRequestHolder {
  public static final cat LOG = cat.k("com/google/android/mosey/network/MoseyNetworkRequest");
  public static final cat logger = LOG;
  private final Context context;
  public final ConnectivityManager connectivityManager;
  private final dcj callbackSupplier;
  public boolean active;
  public final dpq networkFlow;

  /** The link's network (null while there is none), as the receive provider reads it. */
  @SuppressWarnings("unchecked")
  public final kotlinx.coroutines.flow.StateFlow<android.net.Network> getNetwork() {
    return (kotlinx.coroutines.flow.StateFlow) networkFlow;
  }

  public NetworkRequestHolder(Context context) {
    this.context = context;
    Object systemService = context.getSystemService(ConnectivityManager.class);
    // A missing ConnectivityManager service fails here with NullPointerException instead of at a
    // later use.
    systemService.getClass();
    this.connectivityManager = (ConnectivityManager) systemService;
    IndexedLambda supplier = new IndexedLambda(this, 10);
    this.callbackSupplier = new dco(supplier);
    this.networkFlow = dpr.a(null);
  }

  public ConnectivityManager.NetworkCallback getNetworkCallback() {
    return (ConnectivityManager.NetworkCallback) callbackSupplier.a();
  }

  public void cancelRequest() {
    if (!active) {
      ((cas) LOG.g().F(315)).n("Network request is not active. Ignoring.");
      return;
    }

    // The request state is reset on every path; only the log site differs.
    int logSite;
    // The outer catch covers any other throwable from unregistering, such as a SecurityException:
    // it still clears active and networkFlow and logs before rethrowing.
    try {
      try {
        connectivityManager.unregisterNetworkCallback(getNetworkCallback());
        logSite = 311;
      } catch (IllegalArgumentException e) {
        ((cas) ((cas) LOG.g()).g(e).F(312)).n("Network callback was already unregistered.");
        // An IllegalArgumentException is swallowed, so a second unregister still ends with the
        // state reset and a normal return.
        logSite = 313;
      }
    } catch (Throwable th) {
      active = false;
      networkFlow.d(null);
      ((cas) LOG.b().F(314)).n("Network request cancelled");
      throw th;
    }
    active = false;
    networkFlow.d(null);
    ((cas) LOG.b().F(logSite)).n("Network request cancelled");
  }
}
