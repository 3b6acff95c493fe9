/*
 * Sends queued log events to a logging service in batches. flushQueue builds the next batch under
 * the queue lock, issues it with a BatchResultCallback, and returns. The callback's finishBatch
 * then runs flushQueue again, so the queue drains as results arrive. Retry events go before
 * pending events and one per request. A failed multi-event batch is turned into retry events,
 * while a failed single event gets the failure status and may lead to a separate logError call.
 */
package unnamed;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.TransactionTooLargeException;
import android.util.Log;

import com.google.android.gms.common.api.Status;

import j$.util.Collection$_EL;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class Batcher {
   /**
    * Status handed to the failure consumer of a single event whose send threw.
    */
   private static final Status batchFailedStatus;
   public final BatchQueues queues;
   /**
    * One shared thread runs the timeout task of every request.
    */
   private static final ScheduledExecutorService timeoutExecutor;

   public Batcher() {
      this.queues = new BatchQueues();
   }

   /**
    * Checks only the first event, which is enough because flushQueue builds either one retry event
    * or pending events only; an empty list throws.
    */
   public static boolean isRetryBatch(List events) {
      return ((BatchingLogEvent)events.get(0)).isRetryEvent();
   }

   static {
      timeoutExecutor = Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, new PriorityThreadFactory(0)));
      batchFailedStatus = new Status(8, "Batch event failed.", null, null);
   }

   /**
    * The first call wins the flag, cancels the pending timeout without interrupting it, and
    * flushes the next batch; any later call for the same flag only logs code 1031.
    */
   public final void finishBatch(AtomicBoolean finished, AtomicReference timeoutFuture, String logSource, LoggerClient request) {
      if (!finished.getAndSet(true)) {
         Future future = (Future)timeoutFuture.get();
         if (future != null) {
            future.cancel(false);
         }

         this.flushQueue(request, logSource);
         return;
      }
      BatchQueues.logEvent(logSource, 1031);
   }

   /**
    * Each pass builds one batch, and once a send is issued the method returns and relies on the
    * callback's finishBatch. The loop repeats only after a failure that leaves more to do.
    */
   public final void flushQueue(LoggerClient request, String logSource) {
      while (true) {
         BatchQueues queues = this.queues;
         Context context = request.context;
         List batch = new ArrayList();
         long byteLimit = FlagsProvider.instance.get().getBatchByteLimit(context);
         synchronized (queues.lock) {
            Queue retryEvents = queues.retryEvents;
            if (retryEvents.isEmpty()) {
               long totalBytes = 0L;
               // Greedy fill by payload size. With limit 1000 and payloads 400, 500, 300, the
               // running totals 400 and 900 are added, and 1200 breaks, leaving the third event
               // queued. A first event above the limit is still taken alone, because the check
               // needs a non-empty batch.
               while (true) {
                  Queue pendingEvents = queues.pendingEvents;
                  if (pendingEvents.isEmpty()) {
                     break;
                  }

                  byte[] payload = ((BatchingLogEvent)pendingEvents.element()).getLogEvent().payload;
                  if (payload == null) {
                     // an event without payload is only sent on its own
                     if (batch.isEmpty()) {
                        batch.add((BatchingLogEvent)pendingEvents.remove());
                     }
                     break;
                  }

                  totalBytes += (long)payload.length;
                  if (!batch.isEmpty() && totalBytes > byteLimit) {
                     break;
                  }

                  batch.add((BatchingLogEvent)pendingEvents.remove());
               }

               // Nothing is left to send, so draining is cleared while the lock is still held.
               if (batch.isEmpty()) {
                  queues.draining = false;
               }
            } else {
               BatchingLogEvent event = (BatchingLogEvent)retryEvents.remove();
               // The last queued retry is rebuilt with its last-retry flag set, so the failure
               // path below knows no further retries follow.
               if (retryEvents.isEmpty()) {
                  BatchingLogEventBuilder builder = event.toBuilder();
                  builder.setLastRetryEvent(true);
                  event = builder.build();
               }

               batch.add(event);
            }
         }

         if (batch.isEmpty()) {
            return;
         }

         if (isRetryBatch(batch)) {
            BatchQueues.logEvent(((BatchingLogEvent)batch.get(0)).getLogEvent().logEvent.logSource, 1034);
         } else {
            BatchQueues.logEvent(logSource, 1026);
            for (BatchingLogEvent event : (List<BatchingLogEvent>) batch) {
               BatchQueues.logEvent(event.getLogEvent().logEvent.logSource, 1027);
            }
         }

         BatchResultCallback resultCallback = new BatchResultCallback(this, batch, logSource, request);
         ReadOnlyList events = (ReadOnlyList)Collection$_EL.stream(batch).map(new DispatchFunction(3)).collect(ImmutableListCollectors.collector);
         // Fresh callbacks are created for each request, and their listeners are unregistered if
         // the call throws.
         LogEventCallbacks callbacks = FunnelLogger.getInstance().createCallbacks();
         LogRequest logRequest = new LogRequest(events, callbacks);

         try {
            ((LogService)request.getService()).logBatchedEvents(resultCallback, logRequest);
            // The timeout starts only when the call returned normally; a throw jumps to the catch
            // with no timeout armed.
            resultCallback.scheduleTimeout();
         } catch (Throwable e) {
            if (isRetryBatch(batch)) {
               String eventSource = ((BatchingLogEvent)batch.get(0)).getLogEvent().logEvent.logSource;
               BatchQueues.logEvent(eventSource, 1036);
               if (e instanceof TransactionTooLargeException) {
                  Log.e("BatchingLogger", "Failed retry call to logBatchedEvents with TransactionTooLargeException", e);
                  BatchQueues.logEvent(eventSource, 1037);
               } else if (e instanceof DeadObjectException) {
                  Log.e("BatchingLogger", "Failed retry call to logBatchedEvents with DeadObjectException", e);
                  BatchQueues.logEvent(eventSource, 1042);
               } else {
                  Log.e("BatchingLogger", "Failed retry call to logBatchedEvents", e);
               }
            } else {
               BatchQueues.logEvent(logSource, 1032);
               StringBuilder message = new StringBuilder("Failed call to logBatchedEvents");
               if (batch.size() == 1) {
                  message.append(", single event");
                  BatchQueues.logEvent(logSource, 1043);
               }

               if (e instanceof TransactionTooLargeException) {
                  message.append(", TransactionTooLargeException");
                  BatchQueues.logEvent(logSource, 1033);
               } else if (e instanceof DeadObjectException) {
                  message.append(", DeadObjectException");
                  BatchQueues.logEvent(logSource, 1041);
               }

               Log.e("BatchingLogger", message.toString(), e);
            }

            // The call threw, so the listeners registered for this request are removed from the
            // funnel logger.
            List listeners = callbacks.listeners;
            if (listeners != null) {
               for (LogEventListener listener : (List<LogEventListener>) listeners) {
                  FunnelLogger.getInstance().unregisterListener(listener);
               }
            }

            if (batch.size() > 1) {
               // split the failed batch and resend its events one by one as retries
               BatchQueues retryQueues = this.queues;
               // The mapped events go to the retry queue, and later passes take them one at a
               // time, with the final one marked last.
               ReadOnlyList retryBatch = (ReadOnlyList)Collection$_EL.stream(batch).map(new DispatchFunction(2)).collect(ImmutableListCollectors.collector);
               synchronized (retryQueues.lock) {
                  retryQueues.retryEvents.addAll(retryBatch);
                  retryQueues.draining = true;
               }
               continue;
            }

            BatchingLogEvent event = (BatchingLogEvent)batch.get(0);
            // A lone event, retry or not, receives the failure status directly.
            event.getFailedResultSetter().accept(batchFailedStatus);
            // For a retry that is not the last, the loop moves on to the next queued retry without
            // calling logError; only the last retry or a lone non-retry event reaches logError.
            if (event.isRetryEvent() && !event.isLastRetryEvent()) {
               continue;
            }

            try {
               // This callback's finishBatch resumes flushing once logError reports back.
               BatchDeliveryCallback deliveryCallback = new BatchDeliveryCallback(this, logSource, request);
               ((LogService)request.getService()).logError(deliveryCallback, FunnelLogger.getInstance().createCallbacks());
               deliveryCallback.scheduleTimeout();
            } catch (Throwable deliveryError) {
               Log.e("BatchingLogger", "Failed to deliver funnel logs in separate logError IPC.", deliveryError);
               // logError threw and no timeout was scheduled for it, so flushing continues here.
               continue;
            }
         }

         // Reached after a send or logError call was issued; the next flush comes from that call's
         // callback.
         return;
      }
   }

   /**
    * Arms a TimeoutTask after the flag-provided delay, and throws if a future was already stored.
    * If finishBatch set the flag while scheduling was in progress, it may have read the reference
    * before it was set, so the second check cancels the new future.
    */
   public final void scheduleTimeout(AtomicBoolean finished, AtomicReference timeoutFuture, String logSource, LoggerClient request) {
      if (!finished.get()) {
         ScheduledExecutorService executor = timeoutExecutor;
         TimeoutTask timeoutTask = new TimeoutTask(this, finished, logSource, request, 2);
         Context context = request.context;
         Future future = executor.schedule(timeoutTask, FlagsProvider.instance.get().getTimeoutMillis(context), TimeUnit.MILLISECONDS);
         if (timeoutFuture.getAndSet(future) != null) {
            throw new IllegalStateException("Timeout should only be started once.");
         }

         if (finished.get()) {
            future.cancel(false);
         }
      }
   }
}
