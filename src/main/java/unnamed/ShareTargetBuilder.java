/*
 * Collects the settings for a share target and builds a ShareTarget: device name, direction, type,
 * status and device types. On the first build it assigns a process-wide id, unless setId supplied
 * one. Extras and the attachment and capability lists are handed over as the builder's own list
 * objects. Many ShareTarget arguments are fixed to null, false or 0.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.nearby.sharing.ShareTarget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ShareTargetBuilder {
  /**
   * This counter is shared by every builder in the process and starts at 0.
   */
  private static long idCounter = 0;
  private final Bundle extras = new Bundle();
  private final List fileAttachments = new ArrayList<>();
  private final List textAttachments = new ArrayList<>();
  private final List otherAttachments = new ArrayList<>();
  private final List attachmentIds = new ArrayList<>();
  private final int maxLength;
  private final List attachmentStates = new ArrayList<>();
  private final List deviceCapabilities = new ArrayList<>();
  private long id = -1L;
  public boolean isIncoming;
  public String deviceName;
  public List deviceTypes;
  public int type = 1;
  public int status = 0;

  public ShareTargetBuilder() {
    this.maxLength = 500;
  }

  /**
   * The method is synchronized on the class, so concurrent builds never draw the same id. The
   * first call returns 0, the next returns 1.
   */
  private static synchronized long nextId() {
    long id = idCounter;
    idCounter++;
    return id;
  }

  /** build, under the name ShareTargetInfo calls. */
  public final ShareTarget a() {
    return build();
  }

  public final ShareTarget build() {
    // A null or empty name is rejected before an id is drawn, so a failed build uses up no id.
    Checks.checkArgument(
            !TextUtils.isEmpty(deviceName),
            "ShareTarget deviceName must not be null or empty.");
    // -1 marks an id that has not been assigned yet
    if (id == -1L) {
      this.id = nextId();
    }
    // When no device types were set, the list 1, 2, 3, 4 is used. It is stored in the field, so
    // later builds reuse the same list.
    if (deviceTypes == null) {
      deviceTypes =
              new ArrayList<>(Arrays.asList(
                      Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3), Integer.valueOf(4)));
    }
    // The id is stored on the first build, so building twice from one builder gives both targets
    // the same id.
    return new ShareTarget(
            id,
            deviceName,
            null,
            type,
            extras,
            fileAttachments,
            textAttachments,
            otherAttachments,
            isIncoming,
            null,
            false,
            null,
            null,
            false,
            null,
            attachmentIds,
            status,
            false,
            attachmentStates,
            0,
            null,
            false,
            0,
            null,
            maxLength,
            deviceTypes,
            false,
            deviceCapabilities,
            false,
            false,
            false);
  }

  /**
   * A call to setId before build replaces the drawn id. Setting -1 makes the next build draw a
   * fresh one.
   */
  public final void setId(Long id) {
    this.id = id;
  }
}
