/*
 * Receives the status of one logBatchedEvents call for the batch it was built with. It logs funnel
 * codes for the batch: a single code for a retry batch, otherwise one code for the source plus one
 * per event. It then passes the status to a consumer derived from each event and calls
 * finishBatch, so the batcher can send the next batch. The finished flag and timeout future are
 * shared with scheduleTimeout, which the batcher calls after issuing the request.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

import j$.util.Collection$_EL;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

final class BatchResultCallback extends StatusCallback {
   private final List events;
   final Batcher batcher;
   private final String logSource;
   private final LoggerClient request;
   private final AtomicBoolean finished = new AtomicBoolean(false);
   private final AtomicReference timeoutFuture = new AtomicReference();

   public BatchResultCallback(Batcher batcher, List events, String logSource, LoggerClient request) {
      super(null);
      this.batcher = batcher;
      this.events = events;
      this.logSource = logSource;
      this.request = request;
   }

   @Override
   public final void onBatchResult(Status status) {
      List events = this.events;
      if (Batcher.isRetryBatch(events)) {
         BatchQueues.logEvent(((BatchingLogEvent)events.get(0)).getLogEvent().logEvent.logSource, 1035);
      } else {
         BatchQueues.logEvent(this.logSource, 1028);
         for (BatchingLogEvent event : (List<BatchingLogEvent>) events) {
            BatchQueues.logEvent(event.getLogEvent().logEvent.logSource, 1029);
         }
      }

      // Each event is mapped to a Consumer of the status, and every consumer receives the same
      // status in batch order.
      List setters = (ReadOnlyList)Collection$_EL.stream(events).map(new DispatchFunction(4)).collect(ImmutableListCollectors.collector);
      int size = setters.size();
      for (int i = 0; i < size; i++) {
         ((Consumer)setters.get(i)).accept(status);
      }

      this.batcher.finishBatch(this.finished, this.timeoutFuture, this.logSource, this.request);
   }

   final void scheduleTimeout() {
      this.batcher.scheduleTimeout(this.finished, this.timeoutFuture, this.logSource, this.request);
   }
}
