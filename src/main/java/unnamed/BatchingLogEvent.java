/*
 * Holds one queued log event, the two status consumers for its outcome, and two retry flags.
 * Changes go through toBuilder, which copies every field into a builder with both flags marked as
 * set. equals, hashCode and toString all cover the same five fields.
 */
package unnamed;

import java.util.function.Consumer;

public final class BatchingLogEvent {
   public LogEventParcelable logEvent;
   public Consumer successResultSetter;
   public Consumer failedResultSetter;
   /**
    * The batcher sends an event with this flag alone and classifies a whole batch by its first
    * event's flag.
    */
   public boolean isRetryEvent;
   /**
    * Set by the batcher on the final event taken from the retry queue; a failed retry calls
    * logError only when this is true.
    */
   public boolean isLastRetryEvent;

   /**
    * Leaves every field at its default, without the null checks that BatchingLogEventBuilder.build
    * applies.
    */
   public BatchingLogEvent() {
   }

   public BatchingLogEvent(LogEventParcelable logEvent, Consumer successResultSetter, Consumer failedResultSetter, boolean isRetryEvent, boolean isLastRetryEvent) {
      this();
      this.logEvent = logEvent;
      this.successResultSetter = successResultSetter;
      this.failedResultSetter = failedResultSetter;
      this.isRetryEvent = isRetryEvent;
      this.isLastRetryEvent = isLastRetryEvent;
   }

   public final LogEventParcelable getLogEvent() {
      return this.logEvent;
   }

   public final BatchingLogEventBuilder toBuilder() {
      return new BatchingLogEventBuilder(this);
   }

   public final Consumer getFailedResultSetter() {
      return this.failedResultSetter;
   }

   public final Consumer getSuccessResultSetter() {
      return this.successResultSetter;
   }

   public final boolean isLastRetryEvent() {
      return this.isLastRetryEvent;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      if (other instanceof BatchingLogEvent) {
         BatchingLogEvent event = (BatchingLogEvent)other;
         // Reference fields are compared with their own equals, and the two booleans by value.
         if (this.logEvent.equals(event.getLogEvent())
               && this.successResultSetter.equals(event.getSuccessResultSetter())
               && this.failedResultSetter.equals(event.getFailedResultSetter())
               && this.isRetryEvent == event.isRetryEvent()
               && this.isLastRetryEvent == event.isLastRetryEvent()) {
            return true;
         }
      }
      return false;
   }

   public final boolean isRetryEvent() {
      return this.isRetryEvent;
   }

   @Override
   public final int hashCode() {
      // Uses the prime 1000003 multiply-and-XOR chain over the fields in declaration order, and
      // each boolean adds 1231 for true and 1237 for false, the same values as Boolean.hashCode.
      return ((((this.logEvent.hashCode() ^ 1000003) * 1000003 ^ this.successResultSetter.hashCode()) * 1000003 ^ this.failedResultSetter.hashCode()) * 1000003
            ^ (true != this.isRetryEvent ? 1237 : 1231)) * 1000003 ^ (true == this.isLastRetryEvent ? 1231 : 1237);
   }

   @Override
   public final String toString() {
      LogEventParcelable logEvent = this.logEvent;
      Consumer successResultSetter = this.successResultSetter;
      Consumer failedResultSetter = this.failedResultSetter;
      boolean isRetryEvent = this.isRetryEvent;
      boolean isLastRetryEvent = this.isLastRetryEvent;
      return "BatchingLogEvent{logEventParcelable=" + logEvent + ", successResultSetter=" + successResultSetter + ", failedResultSetter=" + failedResultSetter + ", isRetryEvent=" + isRetryEvent + ", isLastRetryEvent=" + isLastRetryEvent + "}";
   }
}
