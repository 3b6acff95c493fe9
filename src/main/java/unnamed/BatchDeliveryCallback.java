/*
 * Status callback for the separate logError call that follows a failed single event. When its
 * result arrives, it hands its own finished flag and timeout future to the batcher, which then
 * flushes the next batch. The batcher calls scheduleTimeout after the call is issued.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

final class BatchDeliveryCallback extends StatusCallback {
   final Batcher batcher;
   private final String logSource;
   /**
    * Set by the first finishBatch call for this callback, so any later call only logs.
    */
   private final AtomicBoolean finished = new AtomicBoolean(false);
   private final AtomicReference timeoutFuture = new AtomicReference();
   private final LoggerClient request;

   public BatchDeliveryCallback(Batcher batcher, String logSource, LoggerClient request) {
      super(null);
      this.batcher = batcher;
      this.logSource = logSource;
      this.request = request;
   }

   @Override
   public final void onDeliveryResult(Status status) {
      this.batcher.finishBatch(this.finished, this.timeoutFuture, this.logSource, this.request);
   }

   final void scheduleTimeout() {
      this.batcher.scheduleTimeout(this.finished, this.timeoutFuture, this.logSource, this.request);
   }
}
