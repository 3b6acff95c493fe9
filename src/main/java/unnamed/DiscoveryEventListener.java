package unnamed;

import com.google.android.gms.nearby.sharing.ShareTarget;

/**
 * Receives what a discovery started through SharingCallbacks finds; the binders forward each
 * event to the host's IShareTargetDiscoveredCallback (codes 1 to 4 in this order).
 */
public interface DiscoveryEventListener {
    void onShareTargetDiscovered(ShareTarget shareTarget);

    void onShareTargetLost(ShareTarget shareTarget);

    void onShareTargetDistanceChanged(ShareTarget shareTarget, int distance, RangingData position);

    void onShareTargetUpdated(ShareTarget shareTarget);
}
