/*
 * Per-client session handle that keeps discovery, receive, transmit and transfer flags in boolean
 * flows, plus a set of peer ids, and reports each change as a ContextMessage on the controller
 * Channel. The stop and transfer calls are suspending and go through execute, which sends the
 * event and then waits on its Completer when the event has one. startDiscovery and startReceive
 * send without waiting. Each start, stop and transfer method checks the closed flag first; once it
 * is set, the method only logs and returns.
 */
package unnamed;

import java.net.Inet6Address;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.ChannelResult;

public final class ControllerContext implements AutoCloseable {
   private final BooleanFlow closed;
   private final Channel controller;
   private final BooleanFlow discovering;
   private final BooleanFlow receiving;
   /**
    * Random UUID string made once per instance, so two contexts with the same client name still
    * differ in toString.
    */
   private final String sessionId;
   /**
    * Peer ids added by startTransfer and not yet removed by endTransfer; close replaces the set
    * with the empty set.
    */
   private final TargetInfo peers;
   private final BooleanFlow transferring;
   private final BooleanFlow transmitting;
   private static final LogTag logger = LogTag.of("com/google/android/mosey/network/MoseyControllerContextImpl");
   private final String clientName;

   public ControllerContext(String clientName, Channel controller) {
      super();
      this.clientName = clientName;
      this.controller = controller;
      String id = UUID.randomUUID().toString();
      // getClass() serves only as a null check and throws NullPointerException if the id were
      // null.
      id.getClass();
      this.sessionId = id;
      this.closed = StringUtils.createFlag(false);
      this.transferring = StringUtils.createFlag(false);
      this.discovering = StringUtils.createFlag(false);
      this.receiving = StringUtils.createFlag(false);
      this.transmitting = StringUtils.createFlag(false);
      this.peers = StringUtils.createFlow(EmptySets.EMPTY_SET);
   }

   /**
    * The send here returns a result object instead of suspending. A Closed result becomes a
    * CancellationException, and any other Failed result rethrows its cause, or returns Unit if
    * there is none. On success, an event carrying a Completer is awaited through the caller's
    * continuation.
    */
   private final Object execute(ContextMessage event, Continuation continuation) {
      Object sendResult = this.controller.send(event);
      if (sendResult instanceof ChannelResult.Failed) {
         if (!(sendResult instanceof ChannelResult.Closed)) {
            Throwable failure = ChannelUtils.getFailure(sendResult);
            if (failure != null) {
               throw sneakyThrow(failure);
            } else {
               return Unit.INSTANCE;
            }
         } else {
            throw new CancellationException("Controller is closing");
         }
      } else {
         if (event instanceof CompleterEvent) {
            Completer completer = ((CompleterEvent) event).getCompleter();
            Object awaited = completer.await(continuation);
            // Passing the suspension marker up is what makes the calling coroutine suspend; a
            // value that await returns directly is dropped and Unit is returned instead.
            if (awaited == CoroutineSingletons.COROUTINE_SUSPENDED) {
               return awaited;
            }
         }

         return Unit.INSTANCE;
      }
   }

   public final String getClientName() {
      return this.clientName;
   }

   public final String getSessionId() {
      return this.sessionId;
   }

   public final Set getPeers() {
      return (Set) this.peers.value;
   }

   public final Object endTransfer(String peerId, Inet6Address address, Continuation continuation) {
      if (this.closed.getValue()) {
         ((LogBuilder) logger.debug().withInjectedLogSite(399)).log("%s mosey context is closed, not ending transfer", this.clientName);
         return Unit.INSTANCE;
      } else {
         TargetInfo peers = this.peers;
         // Holds the set read for each compare-and-set attempt; if another thread replaces peers
         // between that read and the swap, the swap fails and the removal is recomputed from the
         // newer set.
         Object current;
         // Retry until the peer set is swapped atomically.
         while (!peers.compareAndSet(current = peers.value, CollectionUtils.remove((Set) current, peerId))) {
         }
         return this.execute(new ContextTransferCompleted(this, peerId, address, new CompletionTracker()), continuation);
      }
   }

   public final Object startTransfer(String peerId, Inet6Address address, Continuation continuation) {
      if (this.closed.getValue()) {
         ((LogBuilder) logger.debug().withInjectedLogSite(402)).log("%s mosey context is closed, not starting transfer", this.clientName);
         return Unit.INSTANCE;
      } else {
         TargetInfo peers = this.peers;
         Object current;
         // Retry until the peer set is swapped atomically.
         while (!peers.compareAndSet(current = peers.value, CollectionUtils.add((Set) current, peerId))) {
         }
         // The id is added before the event is sent, so it stays in peers even if execute then
         // throws.
         return this.execute(new ContextTransferInitiated(this, peerId, address, new CompletionTracker()), continuation);
      }
   }

   /**
    * The send result is not checked here, so a closed or failed channel is not reported back to
    * the caller, unlike in stopDiscovery.
    */
   public final void startDiscovery() {
      if (this.closed.getValue()) {
         ((LogBuilder) logger.debug().withInjectedLogSite(400)).log("%s mosey context is closed, not starting discovery", this.clientName);
      } else {
         this.discovering.setValue(true);
         // A false second argument marks a start; stopDiscovery passes true, with its immediate
         // flag as the third argument.
         this.controller.send(new ContextDiscoveryUpdated(this, false, false, new CompletionTracker()));
      }

   }

   public final boolean isDiscovering() {
      return this.discovering.getValue();
   }

   public final boolean isTransmitting() {
      return this.transmitting.getValue();
   }

   public final boolean isTransferring() {
      return this.transferring.getValue();
   }

   public final boolean isReceiving() {
      return this.receiving.getValue();
   }

   /** startReceive, as the receive provider's bodies call it before they advertise. */
   public final void prepare() {
      startReceive();
   }

   public final void startReceive() {
      if (this.closed.getValue()) {
         ((LogBuilder) logger.debug().withInjectedLogSite(401)).log("%s mosey context is closed, not starting receive", this.clientName);
      } else {
         // A receive start also clears transmitting, so the two flags are never both set by this
         // method.
         this.receiving.setValue(true);
         this.transmitting.setValue(false);
         this.controller.send(new ContextReceiveUpdated(this, false, false, new CompletionTracker()));
      }

   }

   public final Object stopDiscovery(boolean immediate, Continuation continuation) {
      if (this.closed.getValue()) {
         ((LogBuilder) logger.debug().withInjectedLogSite(403)).log("%s mosey context is closed, not stopping discovery", this.clientName);
         return Unit.INSTANCE;
      } else {
         // The flag is cleared before the event is sent, so isDiscovering already reports false
         // while the stop is still pending.
         this.discovering.setValue(false);
         ContextDiscoveryUpdated event = new ContextDiscoveryUpdated(this, true, immediate, new CompletionTracker());
         return this.execute(event, continuation);
      }
   }

   public final Object stopReceive(boolean immediate, Continuation continuation) {
      if (this.closed.getValue()) {
         ((LogBuilder) logger.debug().withInjectedLogSite(404)).log("%s mosey context is closed, not stopping receive", this.clientName);
         return Unit.INSTANCE;
      } else {
         this.receiving.setValue(false);
         this.transmitting.setValue(false);
         ContextReceiveUpdated event = new ContextReceiveUpdated(this, true, immediate, new CompletionTracker());
         return this.execute(event, continuation);
      }
   }

   @Override
   public final void close() {
      LogBuilder builder = (LogBuilder) logger.error().withInjectedLogSite(398);
      String name = this.clientName;
      builder.log("Closing context %s", name);
      // The reset runs only when compareAndSet(false) on closed returns true; otherwise close just
      // logs. Flags and peers are cleared before ContextClosed is sent, and that send's result is
      // not checked.
      if (this.closed.compareAndSet(false)) {
         this.transferring.setValue(false);
         this.discovering.setValue(false);
         this.receiving.setValue(false);
         this.transmitting.setValue(false);
         this.peers.setValue(EmptySets.EMPTY_SET);
         this.controller.send(new ContextClosed(this));
      }

   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("MoseyControllerContextImpl(sessionId=");
      builder.append(this.sessionId);
      builder.append(", clientName=");
      builder.append(this.clientName);
      builder.append(")");
      return builder.toString();
   }

   // Rethrows a checked throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is erased at run time, so the cast never fails and the original throwable leaves as-is;
      // the RuntimeException return type lets callers write throw sneakyThrow(...).
      throw (T) thrown;
   }
}
