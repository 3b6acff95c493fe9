/*
 * Suspendable two-argument block that takes the transfer number from a map entry's key and asks
 * ReceiveManager.updateTransferStatus to record the captured status for it, then finishes with
 * Unit. invoke uses create to build a fresh copy bound to the new completion and starts it, so
 * each run has its own state.
 */
package unnamed;

import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class EntryStatusCoroutine extends CoroutineImpl implements SuspendPredicate2 {
   int state;
   final ReceiveManager manager;
   final Map.Entry entry;
   final int status;

   public EntryStatusCoroutine(ReceiveManager manager, Map.Entry entry, int status, Continuation completion) {
      super(2, completion);
      this.manager = manager;
      this.entry = entry;
      this.status = status;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      if (this.state != 0) {
         CoroutineUtilsKt.throwOnFailure(result);
      } else {
         CoroutineUtilsKt.throwOnFailure(result);
         ReceiveManager manager = this.manager;
         // The key must be a Number; any other key type fails this cast with a ClassCastException.
         long transferNumber = ((Number)this.entry.getKey()).longValue();
         int status = this.status;
         // state is set before the call, so that if the call suspends, resuming takes the other
         // branch, which only rethrows a failure and returns Unit.
         this.state = 1;
         if (ReceiveManager.updateTransferStatus(manager, transferNumber, status, this) == suspended) {
            return suspended;
         }
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((EntryStatusCoroutine)this.create((ContentWrapper)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new EntryStatusCoroutine(this.manager, this.entry, this.status, completion));
   }
}
