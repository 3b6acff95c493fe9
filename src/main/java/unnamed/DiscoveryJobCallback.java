/*
 * Callback usable either as a completion logger or as an expiry filter, depending on kind;
 * targetId is the logged id in the first role and a time cutoff in the second.
 */
package unnamed;

import android.net.Uri;

import com.google.android.mosey.ExpiringFileProvider;

import java.util.Map;

public final class DiscoveryJobCallback implements Function1 {
  // 0: logs the end of a discovery job, otherwise: tests whether a file entry expired before targetId
  private final int kind;
  public final long targetId;

  public DiscoveryJobCallback(long targetId, int kind) {
    this.kind = kind;
    this.targetId = targetId;
  }

  @Override
  public final Object invoke(Object object) {
    if (this.kind == 0) {
      ((cas) NsdDiscoveryManager.logger.d().F(611)).p("Finished discovery job for %s", this.targetId);
      return Unit.INSTANCE;
    }
    ((Map.Entry<?, ?>) object).getClass();
    Uri uri = ExpiringFileProvider.CONTENT_URI;
    // Strict comparison: an entry expiring at 1000 passes a cutoff of 1500, while one expiring at
    // exactly 1500 does not.
    return Boolean.valueOf(((FileMetadata) ((Map.Entry)object).getValue()).expirationTimestamp < this.targetId);
  }
}
