/*
 * Suspendable block that records a fixed status for one transfer id through
 * ReceiveManager.updateTransferStatus. A tag of 0 writes 1007, and any other tag writes 1002. Both
 * branches follow one state machine: at state 0 it sets state to 1 and makes the call, and on
 * resume it only rethrows a failure and returns Unit. create keeps the tag's kind, so invoke
 * always runs a fresh instance that writes the same status.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TransferStatusCoroutine extends CoroutineImpl implements SuspendPredicate2 {
   int state;
   private final int tag;
   final ReceiveManager manager;
   final long transferId;

   public TransferStatusCoroutine(ReceiveManager manager, long transferId, Continuation completion, int tag) {
      super(2, completion);
      this.tag = tag;
      this.manager = manager;
      this.transferId = transferId;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The tag decides which status value is written; the two branches are otherwise identical.
      if (this.tag != 0) {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         if (this.state != 0) {
            CoroutineUtilsKt.throwOnFailure(result);
         } else {
            CoroutineUtilsKt.throwOnFailure(result);
            // Setting state first means a resumed call skips the update and just completes.
            this.state = 1;
            if (ReceiveManager.updateTransferStatus(this.manager, this.transferId, 1002, this) == suspended) {
               return suspended;
            }
         }

         return Unit.INSTANCE;
      }
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      if (this.state != 0) {
         CoroutineUtilsKt.throwOnFailure(result);
      } else {
         CoroutineUtilsKt.throwOnFailure(result);
         this.state = 1;
         if (ReceiveManager.updateTransferStatus(this.manager, this.transferId, 1007, this) == suspended) {
            return suspended;
         }
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      if (this.tag != 0) {
         return ((TransferStatusCoroutine)this.create((ContentWrapper) scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      }
      return ((TransferStatusCoroutine)this.create((ContentWrapper) scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      if (this.tag != 0) {
         // Any nonzero tag is rebuilt as tag 1, so the copy still takes the 1002 branch.
         return (Continuation)(new TransferStatusCoroutine(this.manager, this.transferId, completion, 1, null));
      }
      return (Continuation)(new TransferStatusCoroutine(this.manager, this.transferId, completion, 0));
   }

   /**
    * Sets the same three fields as the four-argument constructor.
    */
   public TransferStatusCoroutine(ReceiveManager manager, long transferId, Continuation completion, int tag, byte[] marker) {
      super(2, completion);
      this.tag = tag;
      this.manager = manager;
      this.transferId = transferId;
   }
}
