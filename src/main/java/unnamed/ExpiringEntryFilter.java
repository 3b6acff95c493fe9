package unnamed;

import android.net.Uri;

import com.google.android.mosey.ExpiringFileProvider;

import java.util.Map;

/**
 * Kind 0 logs that a discovery job finished and returns Unit. Any other kind tests a map entry
 * whose value is an expiring file's FileMetadata.
 */
public final class ExpiringEntryFilter implements Predicate {
   public final long cutoffTime;
   private final int kind;

   public ExpiringEntryFilter(long cutoffTime, int kind) {
      this.kind = kind;
      this.cutoffTime = cutoffTime;
   }

   @Override
   public final Object filter(Object arg) {
      switch (this.kind) {
         case 0:
            ((LogApi) NsdSendProvider.log.atFinest().at(625)).log("Finished discovery job for %s", this.cutoffTime);
            return Unit.INSTANCE;
         default:
            Map.Entry entry = (Map.Entry) arg;
            Uri contentUri = ExpiringFileProvider.CONTENT_URI;
            // Strictly older than the cutoff. With a cutoff of 1000, a timestamp of 999 matches
            // and 1000 does not.
            return ((FileMetadata) entry.getValue()).expirationTimestamp < this.cutoffTime;
      }
   }
}
