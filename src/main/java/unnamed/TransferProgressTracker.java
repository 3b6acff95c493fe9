/*
 * Tracks one transfer's progress and paused flag against a status and start time fixed at
 * construction, and snapshots them into a TransferMetadata on each buildMetadata call.
 */
package unnamed;

import android.util.ArraySet;

import com.google.android.gms.nearby.sharing.TransferMetadata;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class TransferProgressTracker {
  private float progress;
  private final long startedAt;
  private final int status;
  public boolean paused;
  /** The attachment a progress report is about (ProgressUpdater sets it when limit A is on). */
  public long attachmentId;
  private final List events = new ArrayList();
  private final Set targets = new ArraySet();

  public TransferProgressTracker(int status) {
    this.status = status;
    this.startedAt = System.currentTimeMillis();
  }

  private final boolean active = true;

  public final TransferMetadata buildMetadata() {
    TransferMetadata metadata;
    int status = this.status;
    float progress = this.progress;

    boolean complete;
    // complete is true only for the thirteen status values listed (for example, 1004 gives true
    // and 1005 gives false), and it goes in as the fifth constructor argument.
    switch (status) {
      default:
        complete = false;
        break;

      case 1004:
      case 1006:
      case 1007:
      case 1008:
      case 1009:
      case 1010:
      case 1011:
      case 1013:
      case 1014:
      case 1015:
      case 1018:
      case 1020:
      case 1025:
        complete = true;
        break;
    }

    long startedAt = this.startedAt;
    FrozenSet targets = FrozenSet.copyOf(this.targets);
    boolean paused = this.paused;
    List events = this.events;

    metadata = new TransferMetadata(status, progress, null, true, complete, 0, 0, startedAt, false, 0, targets, null, paused, 0, 0, 0, 0, 0, 0L, events, 0, null);
    return metadata;
  }

  /**
   * The valid range is 0 to 100 inclusive: 100 passes, while -0.1, 100.5 and NaN (for which both
   * comparisons are false) give valid = false before Checks.checkArgument.
   */
  public final void setProgress(float v) {
    boolean valid;
    if (v < 0.0F) {
      valid = false;
    } else {
      valid = v <= 100.0F;
    }
    Checks.checkArgument(valid, "Progress must be within 0 and 100");
    progress = v;
  }
}
