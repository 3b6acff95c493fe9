/*
 * Binder interface that reports share-target changes: found, updated, lost and gone, each carrying
 * its own parcelable event.
 */
package unnamed;

import android.os.IInterface;

public interface ShareTargetDiscoveredCallback extends IInterface {
    void onShareTargetFound(ShareTargetFound shareTargetFound);

    void onShareTargetUpdated(ShareTargetUpdate shareTargetUpdate);

    void onShareTargetLost(ShareTargetLost shareTargetLost);

    void onShareTargetGone(ShareTargetGone shareTargetGone);
}
