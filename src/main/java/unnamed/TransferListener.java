/*
 * Callback for one share target's TransferMetadata; TransferCallback implements it, and
 * RequestCallbacks passes it to the SharingService.
 */
package unnamed;

import com.google.android.gms.nearby.sharing.ShareTarget;

import com.google.android.gms.nearby.sharing.TransferMetadata;

public interface TransferListener {
  public abstract void onMetadata(ShareTarget endpoint, TransferMetadata metadata);
}
