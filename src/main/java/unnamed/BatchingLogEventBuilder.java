/*
 * Mutable builder for BatchingLogEvent. A primitive boolean cannot show that it was never set, so
 * setFlags records that: bit 1 for isRetryEvent and bit 2 for isLastRetryEvent. build succeeds
 * only when both bits are set and all three references are non-null. Otherwise it throws, naming
 * each missing property.
 */
package unnamed;

import java.util.function.Consumer;

public final class BatchingLogEventBuilder {
   public LogEventParcelable logEvent;
   public Consumer successResultSetter;
   public Consumer failedResultSetter;
   private boolean isRetryEvent;
   private boolean isLastRetryEvent;
   private byte setFlags;

   public BatchingLogEventBuilder() {
   }

   /**
    * The array argument is ignored, so this behaves like the no-argument constructor.
    */
   public BatchingLogEventBuilder(byte[] marker) {
      this();
   }

   public BatchingLogEventBuilder(BatchingLogEvent batchingLogEvent) {
      this();
      this.logEvent = batchingLogEvent.logEvent;
      this.successResultSetter = batchingLogEvent.successResultSetter;
      this.failedResultSetter = batchingLogEvent.failedResultSetter;
      this.isRetryEvent = batchingLogEvent.isRetryEvent;
      this.isLastRetryEvent = batchingLogEvent.isLastRetryEvent;
      // Both flags come from an existing event, so both bits are set.
      this.setFlags = (byte)3;
   }

   public final BatchingLogEvent build() {
      if (this.setFlags == 3) {
         LogEventParcelable logEvent = this.logEvent;
         if (logEvent != null) {
            Consumer successResultSetter = this.successResultSetter;
            if (successResultSetter != null) {
               Consumer failedResultSetter = this.failedResultSetter;
               if (failedResultSetter != null) {
                  return new BatchingLogEvent(logEvent, successResultSetter, failedResultSetter, this.isRetryEvent, this.isLastRetryEvent);
               }
            }
         }
      }

      // Names every missing property. For example, a new builder with only setRetryEvent called
      // has flags 1, so the message lists logEventParcelable, successResultSetter,
      // failedResultSetter and isLastRetryEvent.
      StringBuilder missing = new StringBuilder();
      if (this.logEvent == null) {
         missing.append(" logEventParcelable");
      }

      if (this.successResultSetter == null) {
         missing.append(" successResultSetter");
      }

      if (this.failedResultSetter == null) {
         missing.append(" failedResultSetter");
      }

      if ((this.setFlags & 1) == 0) {
         missing.append(" isRetryEvent");
      }

      if ((this.setFlags & 2) == 0) {
         missing.append(" isLastRetryEvent");
      }

      throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
   }

   public final void setLastRetryEvent(boolean isLastRetryEvent) {
      this.isLastRetryEvent = isLastRetryEvent;
      // The OR keeps bit 1 if setRetryEvent ran earlier.
      this.setFlags = (byte)(this.setFlags | 2);
   }

   public final void setRetryEvent(boolean isRetryEvent) {
      this.isRetryEvent = isRetryEvent;
      this.setFlags = (byte)(this.setFlags | 1);
   }
}
