/*
 * Packs fifteen small coroutine bodies into one SuspendLambda class: resumeCase chooses the body
 * (0 to 13, with every other value going to the default branch) and capturedValue holds the object
 * it works on. invoke copies the lambda for a given scope and completion through create, then
 * starts the copy with Unit. invokeSuspend runs the chosen body as a state machine on label. In
 * state 0 a body sets label before its suspending call and returns COROUTINE_SUSPENDED if that
 * call suspends; when resumed, it rethrows a failed result and finishes. Case 0 is the only body
 * with two suspending steps.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendBody extends SuspendLambda implements Continuation2 {
   /**
    * Target of the chosen body. Its real type depends on resumeCase, and each branch casts to that
    * type, so pairing a target with the wrong case number fails with ClassCastException.
    */
   final Object capturedValue;
   /**
    * 0 before the first run, 1 once the first suspending call was made, and 2 in case 0 once
    * withContext was started.
    */
   int label;
   /**
    * Set once per instance; create passes the same number to the copy, except its default branch,
    * which always passes 14.
    */
   private final int resumeCase;

   /**
    * Arity 2 matches the scope and completion arguments that invoke receives.
    */
   public SuspendBody(HttpClientFactory factory, Continuation completion, int resumeCase) {
      super(2, completion);
      this.resumeCase = resumeCase;
      this.capturedValue = factory;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      switch (this.resumeCase) {
      case 0: {
         Continuation continuation = this.create((CoroutineScope) scope, (Continuation) completion);
         Unit unit = Unit.INSTANCE;
         return ((SuspendBody) continuation).invokeSuspend(unit);
      }
      case 1: {
         Continuation continuation = this.create((CoroutineScope) scope, (Continuation) completion);
         Unit unit = Unit.INSTANCE;
         return ((SuspendBody) continuation).invokeSuspend(unit);
      }
      case 2: {
         Continuation continuation = this.create((CoroutineScope) scope, (Continuation) completion);
         Unit unit = Unit.INSTANCE;
         return ((SuspendBody) continuation).invokeSuspend(unit);
      }
      case 3: {
         Continuation continuation = this.create((CoroutineScope) scope, (Continuation) completion);
         Unit unit = Unit.INSTANCE;
         return ((SuspendBody) continuation).invokeSuspend(unit);
      }
      case 4: {
         Continuation continuation = this.create((CoroutineScope) scope, (Continuation) completion);
         Unit unit = Unit.INSTANCE;
         return ((SuspendBody) continuation).invokeSuspend(unit);
      }
      case 5: {
         Continuation continuation = this.create((CoroutineScope) scope, (Continuation) completion);
         Unit unit = Unit.INSTANCE;
         return ((SuspendBody) continuation).invokeSuspend(unit);
      }
      case 6: {
         Continuation continuation = this.create((CoroutineScope) scope, (Continuation) completion);
         Unit unit = Unit.INSTANCE;
         return ((SuspendBody) continuation).invokeSuspend(unit);
      }
      case 7: {
         Continuation continuation = this.create((CoroutineScope) scope, (Continuation) completion);
         Unit unit = Unit.INSTANCE;
         return ((SuspendBody) continuation).invokeSuspend(unit);
      }
      case 8: {
         Continuation continuation = this.create((CoroutineScope) scope, (Continuation) completion);
         Unit unit = Unit.INSTANCE;
         return ((SuspendBody) continuation).invokeSuspend(unit);
      }
      case 9: {
         Continuation continuation = this.create((CoroutineScope) scope, (Continuation) completion);
         Unit unit = Unit.INSTANCE;
         return ((SuspendBody) continuation).invokeSuspend(unit);
      }
      case 10: {
         Continuation continuation = this.create((CoroutineScope) scope, (Continuation) completion);
         Unit unit = Unit.INSTANCE;
         return ((SuspendBody) continuation).invokeSuspend(unit);
      }
      case 11: {
         Continuation continuation = this.create((CoroutineScope) scope, (Continuation) completion);
         Unit unit = Unit.INSTANCE;
         return ((SuspendBody) continuation).invokeSuspend(unit);
      }
      case 12: {
         Continuation continuation = this.create((CoroutineScope) scope, (Continuation) completion);
         Unit unit = Unit.INSTANCE;
         return ((SuspendBody) continuation).invokeSuspend(unit);
      }
      case 13: {
         Continuation continuation = this.create((CoroutineScope) scope, (Continuation) completion);
         Unit unit = Unit.INSTANCE;
         return ((SuspendBody) continuation).invokeSuspend(unit);
      }
      default: {
         Continuation continuation = this.create((CoroutineScope) scope, (Continuation) completion);
         Unit unit = Unit.INSTANCE;
         return ((SuspendBody) continuation).invokeSuspend(unit);
      }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Every branch calls throwOnFailure on the incoming result first, so an exception delivered
      // on resume is rethrown here instead of being treated as a value.
      switch (this.resumeCase) {
      // Resets the factory's byte and time counters and waits for factory.job if one is set. It
      // then runs SuspendTask case 4 on the factory's coroutine context plus
      // DispatcherHolder.INSTANCE.
      case 0: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         int state = this.label;
         // State 1 (resumed after join) falls through to the withContext step; state 2, or any
         // other non-zero state, returns Unit.
         if (state != 0) {
            if (state != 1) {
               CollectionUtils.throwOnFailure(result);
               return Unit.INSTANCE;
            }
            CollectionUtils.throwOnFailure(result);
         } else {
            CollectionUtils.throwOnFailure(result);
            HttpClientFactory factory = (HttpClientFactory) this.capturedValue;
            factory.bytesSent = 0L;
            factory.bytesReceived = 0L;
            factory.elapsedMillis = 0L;
            Job job = factory.job;
            // With no job set, the join step is skipped and label goes straight from 0 to 2.
            if (job != null) {
               this.label = 1;
               result = CoroutineBuilders.join(job, this);
               if (result == suspended) {
                  return suspended;
               }
            }
         }

         HttpClientFactory owner = (HttpClientFactory) this.capturedValue;
         this.label = 2;
         kotlin.coroutines.CoroutineContext dispatcher = DispatcherHolder.INSTANCE;
         Object value = CoroutineBuilders.withContext(owner.coroutineContext.plus(dispatcher), new SuspendTask(owner, (Continuation) null, 4), this);
         // Only the suspension marker is passed up; a value that withContext returns directly is
         // dropped and Unit is returned.
         if ((value != suspended ? Unit.INSTANCE : value) == suspended) {
            return suspended;
         }

         return Unit.INSTANCE;
      }
      // Collects the flow from the factory's flowHolder into a CountryCodeUpdater of variant 1 and
      // finishes with Unit once that collection returns.
      case 1: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         if (this.label != 0) {
            CollectionUtils.throwOnFailure(result);
         } else {
            CollectionUtils.throwOnFailure(result);
            Object captured = this.capturedValue;
            CountryCodeFlow flow = ((HttpClientFactory) captured).flowHolder.flow();
            CountryCodeUpdater updater = new CountryCodeUpdater(captured, 1);
            this.label = 1;
            if (flow.collect(updater, this) == suspended) {
               return suspended;
            }
         }

         return Unit.INSTANCE;
      }
      // Runs resumeSession on the captured TransferSession, then ends with Unit.
      case 2: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         if (this.label != 0) {
            CollectionUtils.throwOnFailure(result);
         } else {
            CollectionUtils.throwOnFailure(result);
            Object captured = this.capturedValue;
            this.label = 1;
            if (((TransferSession) captured).resumeSession(this) == suspended) {
               return suspended;
            }
         }

         return Unit.INSTANCE;
      }
      // Runs the shutdown of the receiveProvider held by the captured MoseyExternalProvider.
      case 3: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         if (this.label != 0) {
            CollectionUtils.throwOnFailure(result);
         } else {
            CollectionUtils.throwOnFailure(result);
            Object captured = this.capturedValue;
            this.label = 1;
            if (ReceiveProvider.shutdownAsync$suspendImpl(((MoseyExternalProvider) captured).receiveProvider, this) == suspended) {
               return suspended;
            }
         }

         return Unit.INSTANCE;
      }
      // Unlike the bodies that end in Unit, cases 4, 5, 7, 8 and 10 return the value of their
      // call: directly, or after a resume, the result passed in.
      case 4: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         if (this.label != 0) {
            CollectionUtils.throwOnFailure(result);
            return result;
         }

         CollectionUtils.throwOnFailure(result);
         Object captured = this.capturedValue;
         CountryCodeCollectContinuation action = new CountryCodeCollectContinuation((Continuation) null, 3, (short[]) null);
         this.label = 1;
         // Collects the factory's dispatcher with a CountryCodeCollectContinuation of variant 3;
         // case 5 does the same with variant 4.
         Object value = Closeables.collect(((NsdSendProvider) captured).factory.dispatcher, action, this);
         if (value == suspended) {
            return suspended;
         }

         return value;
      }
      case 5: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         if (this.label != 0) {
            CollectionUtils.throwOnFailure(result);
            return result;
         }

         CollectionUtils.throwOnFailure(result);
         Object captured = this.capturedValue;
         CountryCodeCollectContinuation action = new CountryCodeCollectContinuation((Continuation) null, 4, (int[]) null);
         this.label = 1;
         Object value = Closeables.collect(((NsdSendProvider) captured).factory.dispatcher, action, this);
         if (value == suspended) {
            return suspended;
         }

         return value;
      }
      // Waits through Backoff.delay once and ends with Unit.
      case 6: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         if (this.label != 0) {
            CollectionUtils.throwOnFailure(result);
         } else {
            CollectionUtils.throwOnFailure(result);
            Object captured = this.capturedValue;
            this.label = 1;
            if (((Backoff) captured).delay(this) == suspended) {
               return suspended;
            }
         }

         return Unit.INSTANCE;
      }
      case 7: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         if (this.label != 0) {
            CollectionUtils.throwOnFailure(result);
            return result;
         }

         CollectionUtils.throwOnFailure(result);
         // Wraps the factory's state in a SuspendChainWrapper of variant 11 and awaits its result
         // through Closeables.awaitResult.
         FlowState state = ((NsdSendProvider) this.capturedValue).factory.state;
         SuspendChainWrapper wrapper = new SuspendChainWrapper(state, 11);
         this.label = 1;
         Object value = Closeables.awaitResult(wrapper, this);
         if (value == suspended) {
            return suspended;
         }

         return value;
      }
      case 8: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         if (this.label != 0) {
            CollectionUtils.throwOnFailure(result);
            return result;
         }

         CollectionUtils.throwOnFailure(result);
         Object captured = this.capturedValue;
         CountryCodeCollectContinuation action = new CountryCodeCollectContinuation((Continuation) null, 5, (boolean[]) null);
         this.label = 1;
         // Same pattern as case 4, but it collects the provider's discoveryState with variant 5.
         Object value = Closeables.collect(((NsdSendProvider) captured).discoveryState, action, this);
         if (value == suspended) {
            return suspended;
         }

         return value;
      }
      case 9: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         if (this.label == 0) {
            CollectionUtils.throwOnFailure(result);
            ReceiveProvider provider = (ReceiveProvider) this.capturedValue;
            MoseyCoroutine handler = new MoseyCoroutine(provider, null, 5);
            this.label = 1;
            // Collects the receive provider's factory.dispatcher through a MoseyCoroutine of
            // variant 5, expecting that collection never to end.
            if (Closeables.collectForever(provider.factory.dispatcher, handler, this) == suspended) {
               return suspended;
            }
         } else {
            CollectionUtils.throwOnFailure(result);
         }

         // Reaching this line always ends in IllegalStateException, whether the collect call
         // returned at once or the body was resumed later.
         throw new IllegalStateException("SharedFlow never completes, this call should never return.");
      }
      case 10: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         if (this.label != 0) {
            CollectionUtils.throwOnFailure(result);
            return result;
         }

         CollectionUtils.throwOnFailure(result);
         ReceiveProvider provider = (ReceiveProvider) this.capturedValue;
         MutableState activeJobs = provider.activeJobs;
         PairEmptyCheckContinuation transform = new PairEmptyCheckContinuation(null);
         FlowState transferMap = provider.transferMap;
         // Combines transferMap with activeJobs through PairEmptyCheckContinuation and collects
         // the combined flow with a BooleanCollector; the collect result is returned.
         CombinedFlow combined = new CombinedFlow(transferMap, activeJobs, transform, 0);
         BooleanCollector collector = new BooleanCollector(null, 0);
         this.label = 1;
         Object value = Closeables.collect(combined, collector, this);
         if (value == suspended) {
            return suspended;
         }

         return value;
      }
      case 11: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         if (this.label != 0) {
            CollectionUtils.throwOnFailure(result);
         } else {
            CollectionUtils.throwOnFailure(result);
            Object captured = this.capturedValue;
            PairCombiner combiner = new PairCombiner(null);
            ReceiveProvider provider = (ReceiveProvider) captured;
            MutableState updates = provider.updateChannel;
            CountryCodeFlow sessions = provider.advertisingSession;
            // Combines advertisingSession with updateChannel and passes the pairs through
            // MergedFlow with an ErrorHandlingContinuation bound to the provider. The output goes
            // to a CountryCodeUpdater of variant 0, whereas case 1 uses variant 1.
            CombinedFlow combined = new CombinedFlow(sessions, updates, combiner, 0);
            ErrorHandlingContinuation errorHandler = new ErrorHandlingContinuation(provider, null);
            CountryCodeFlow merged = new MergedFlow(combined, errorHandler, 0);
            CountryCodeUpdater updater = new CountryCodeUpdater(captured, 0);
            this.label = 1;
            if (merged.collect(updater, this) == suspended) {
               return suspended;
            }
         }

         return Unit.INSTANCE;
      }
      case 12: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         if (this.label != 0) {
            CollectionUtils.throwOnFailure(result);
         } else {
            CollectionUtils.throwOnFailure(result);
            Object captured = this.capturedValue;
            this.label = 1;
            // Runs StallWatchdog.watch; case 13 instead waits on the watchdog's wakeup through
            // awaitWakeup.
            if (((StallWatchdog) captured).watch(this) == suspended) {
               return suspended;
            }
         }

         return Unit.INSTANCE;
      }
      case 13: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         if (this.label != 0) {
            CollectionUtils.throwOnFailure(result);
         } else {
            CollectionUtils.throwOnFailure(result);
            Object captured = this.capturedValue;
            this.label = 1;
            if (((StallWatchdog) captured).wakeup.awaitWakeup(this) == suspended) {
               return suspended;
            }
         }

         return Unit.INSTANCE;
      }
      default: {
         // Used for resumeCase 14 from create and for any other value outside 0 to 13; it runs
         // Closeables.collectState on the captured CountryCodeFlow.
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         if (this.label != 0) {
            CollectionUtils.throwOnFailure(result);
         } else {
            CollectionUtils.throwOnFailure(result);
            Object captured = this.capturedValue;
            this.label = 1;
            if (Closeables.collectState((CountryCodeFlow) captured, this) == suspended) {
               return suspended;
            }
         }

         return Unit.INSTANCE;
      }
      }
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Builds the copy that invoke runs, with the same capturedValue cast to the type that case
      // expects and the same case number; the value argument is ignored. Cases whose target type
      // has several constructors pass a typed or plain null to pick one, and that extra array is
      // never read.
      switch (this.resumeCase) {
      case 0: {
         Object captured = this.capturedValue;
         return new SuspendBody((HttpClientFactory) captured, completion, 0);
      }
      case 1: {
         Object captured = this.capturedValue;
         return new SuspendBody((HttpClientFactory) captured, completion, 1, null);
      }
      case 2:
         return new SuspendBody((TransferSession) this.capturedValue, completion, 2);
      case 3: {
         Object captured = this.capturedValue;
         return new SuspendBody((MoseyExternalProvider) captured, completion, 3);
      }
      case 4: {
         Object captured = this.capturedValue;
         return new SuspendBody((NsdSendProvider) captured, completion, 4);
      }
      case 5: {
         Object captured = this.capturedValue;
         return new SuspendBody((NsdSendProvider) captured, completion, 5, (byte[]) null);
      }
      case 6:
         return new SuspendBody((Backoff) this.capturedValue, completion, 6);
      case 7: {
         Object captured = this.capturedValue;
         return new SuspendBody((NsdSendProvider) captured, completion, 7, (char[]) null);
      }
      case 8: {
         Object captured = this.capturedValue;
         return new SuspendBody((NsdSendProvider) captured, completion, 8, (short[]) null);
      }
      case 9: {
         Object captured = this.capturedValue;
         return new SuspendBody((ReceiveProvider) captured, completion, 9);
      }
      case 10: {
         Object captured = this.capturedValue;
         return new SuspendBody((ReceiveProvider) captured, completion, 10, (byte[]) null);
      }
      case 11: {
         Object captured = this.capturedValue;
         return new SuspendBody((ReceiveProvider) captured, completion, 11, (char[]) null);
      }
      case 12: {
         Object captured = this.capturedValue;
         return new SuspendBody((StallWatchdog) captured, completion, 12);
      }
      case 13: {
         Object captured = this.capturedValue;
         return new SuspendBody((StallWatchdog) captured, completion, 13, null);
      }
      default:
         // Any unknown case becomes 14, which invokeSuspend again routes to its default branch.
         return new SuspendBody((CountryCodeFlow) this.capturedValue, completion, 14);
      }
   }

   /**
    * Same as the first constructor; the byte[] parameter is never read and only gives create's
    * case 1 a second signature.
    */
   public SuspendBody(HttpClientFactory factory, Continuation completion, int resumeCase, byte[] marker) {
      super(2, completion);
      this.resumeCase = resumeCase;
      this.capturedValue = factory;
   }

   /**
    * Target for case 3, whose body reads receiveProvider from it.
    */
   public SuspendBody(MoseyExternalProvider provider, Continuation completion, int resumeCase) {
      super(2, completion);
      this.resumeCase = resumeCase;
      this.capturedValue = provider;
   }

   /**
    * The NsdSendProvider constructors serve cases 4, 5, 7 and 8; the four signatures differ only
    * in the unread array parameter.
    */
   public SuspendBody(NsdSendProvider provider, Continuation completion, int resumeCase) {
      super(2, completion);
      this.resumeCase = resumeCase;
      this.capturedValue = provider;
   }

   public SuspendBody(NsdSendProvider provider, Continuation completion, int resumeCase, byte[] marker) {
      super(2, completion);
      this.resumeCase = resumeCase;
      this.capturedValue = provider;
   }

   public SuspendBody(NsdSendProvider provider, Continuation completion, int resumeCase, char[] marker) {
      super(2, completion);
      this.resumeCase = resumeCase;
      this.capturedValue = provider;
   }

   public SuspendBody(NsdSendProvider provider, Continuation completion, int resumeCase, short[] marker) {
      super(2, completion);
      this.resumeCase = resumeCase;
      this.capturedValue = provider;
   }

   /**
    * Target for case 2.
    */
   public SuspendBody(TransferSession session, Continuation completion, int resumeCase) {
      super(2, completion);
      this.resumeCase = resumeCase;
      this.capturedValue = session;
   }

   /**
    * The ReceiveProvider constructors serve cases 9, 10 and 11 in create.
    */
   public SuspendBody(ReceiveProvider provider, Continuation completion, int resumeCase) {
      super(2, completion);
      this.resumeCase = resumeCase;
      this.capturedValue = provider;
   }

   public SuspendBody(ReceiveProvider provider, Continuation completion, int resumeCase, byte[] marker) {
      super(2, completion);
      this.resumeCase = resumeCase;
      this.capturedValue = provider;
   }

   public SuspendBody(ReceiveProvider provider, Continuation completion, int resumeCase, char[] marker) {
      super(2, completion);
      this.resumeCase = resumeCase;
      this.capturedValue = provider;
   }

   /**
    * The StallWatchdog constructors serve cases 12 and 13.
    */
   public SuspendBody(StallWatchdog watchdog, Continuation completion, int resumeCase) {
      super(2, completion);
      this.resumeCase = resumeCase;
      this.capturedValue = watchdog;
   }

   public SuspendBody(StallWatchdog watchdog, Continuation completion, int resumeCase, byte[] marker) {
      super(2, completion);
      this.resumeCase = resumeCase;
      this.capturedValue = watchdog;
   }

   /**
    * Used by case 6.
    */
   public SuspendBody(Backoff backoff, Continuation completion, int resumeCase) {
      super(2, completion);
      this.resumeCase = resumeCase;
      this.capturedValue = backoff;
   }

   /**
    * Used by create's default branch with case 14, so its body is the collectState branch.
    */
   public SuspendBody(CountryCodeFlow flow, Continuation completion, int resumeCase) {
      super(2, completion);
      this.resumeCase = resumeCase;
      this.capturedValue = flow;
   }
}
