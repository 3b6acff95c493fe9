/*
 * Shared batcher state: pending and retry queues plus a draining flag, which the batcher changes
 * while holding lock; logEvent forwards a funnel code.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

public final class BatchQueues {
   public final Queue retryEvents;
   public boolean draining;
   public final Queue pendingEvents;
   public final Object lock = new Object();

   public BatchQueues() {
      this.pendingEvents = new ArrayDeque();
      this.retryEvents = new ArrayDeque();
   }

   public static void logEvent(String name, int code) {
      FunnelLogger.getInstance().logFunnelEvent(name, code);
   }
}
