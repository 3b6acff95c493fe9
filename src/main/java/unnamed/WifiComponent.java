/*
 * Builds a shared Wi-Fi station state flow: a feature flag picks the upstream flow, which is
 * wrapped in StateSwitchingFlow and collected into a state holder within the contentWrapper scope;
 * stateFlow exposes that holder. The connectivity and Wi-Fi managers stay on the instance for the
 * collectors built here.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.google.common.flogger.GoogleLogger;

public final class WifiComponent {
  public static final cat LOG = cat.k("com/google/android/mosey/network/StaNetwork");

  /** The logger, as Kotlin callers name it. */
  public static final class Companion {
    public static final GoogleLogger logger = (GoogleLogger) LOG;
  }
  public final ConnectivityManager connectivityManager;
  public final WifiManager wifiManager;
  public final dpo stateFlow;

  public WifiComponent(Context context, djx contentWrapper) {
    this.connectivityManager = context.getSystemService(ConnectivityManager.class);
    this.wifiManager = context.getSystemService(WifiManager.class);
    Object receiverFlow;
    // With the flag on, the upstream starts from STATE_CHANGE broadcasts mapped through
    // FlowCombiner and joined with an initial WifiStateCollector; with it off, a
    // WifiStateCollector variant runs inside dnv.
    if (FeatureFlags.INSTANCE.getFlags().isEnabled()) {
      doa broadcastFlow = ContextExtensionsKt.receiverFlow(context, new IntentFilter("android.net.wifi.STATE_CHANGE"));
      FlowCombiner mappedFlow = new FlowCombiner(broadcastFlow, this, 1);
      WifiStateCollector initialCollector = new WifiStateCollector(this, null, 2);
      receiverFlow = new FlowCombiner(initialCollector, mappedFlow, 3);
    } else {
      WifiStateCollector callbackCollector = new WifiStateCollector(this, null, 3, null);
      receiverFlow = new dnv(callbackCollector);
    }
    StateSwitchingFlow switchingFlow = new StateSwitchingFlow(receiverFlow, 2);
    dpj startPolicy = dpi.b;
    boolean sharingFlag = dka.a_2;
    dnb overflowPolicy = dnc.e;
    int bufferCapacity = dmt.a;
    dej emptyContext = dej.a;
    eum sharingConfig = new eum(switchingFlow, emptyContext);
    // The shared state starts at null, so readers of stateFlow see null until the upstream emits.
    dpq sharedState = dpr.a(null);
    Object launchContext = sharingConfig.a;
    Object upstream = sharingConfig.b;
    // Collects the upstream flow into the shared state within the given scope.
    dkb.t(contentWrapper, (dei) launchContext, dgr.e(startPolicy, startPolicy) ? djy.a : djy.d, new ArchiveSuspendFunction(startPolicy, (doa) upstream, sharedState, null, 4));
    // dpa wraps the state, so callers reach it through stateFlow rather than the holder itself.
    this.stateFlow = new dpa(sharedState);
  }
}
