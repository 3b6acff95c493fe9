/*
 * Receives four discovery events, each as its own parcelable type. The proxy sends them one-way
 * with codes 1 to 4.
 */
package unnamed;

import android.os.IInterface;

public interface IShareTargetDiscoveredCallback extends IInterface {
    void onShareTargetDiscovered(ShareTargetHolder shareTargetHolder);

    void onShareTargetDistanceChanged(ShareTargetUpdate shareTargetUpdate);

    void onShareTargetLost(ShareTargetHolder2 shareTargetHolder);

    void onShareTargetUpdated(ShareTargetBundle shareTargetBundle);
}
