/*
 * Discovery command naming the share target whose transfer should be cancelled; equality and
 * hashing depend on that target alone.
 */
package unnamed;

import com.google.android.gms.nearby.sharing.ShareTarget;

public final class CancelTransfer implements DiscoveryEvent {
  public final ShareTarget shareTarget;

  public CancelTransfer(ShareTarget shareTarget) {
    this.shareTarget = shareTarget;
  }

  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof CancelTransfer)) {
      return false;
    }
    CancelTransfer cancelTransfer = (CancelTransfer) other;
    return FileUtils.areEqual(this.shareTarget, cancelTransfer.shareTarget);
  }

  public final int hashCode() {
    // Uses the target's own hash, matching equals; a null target makes this throw
    // NullPointerException.
    return this.shareTarget.hashCode();
  }

  public final String toString() {
    return "CancelTransfer(shareTarget=" + this.shareTarget + ")";
  }
}
