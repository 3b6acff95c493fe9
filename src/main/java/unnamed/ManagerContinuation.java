/*
 * Continuation used by ReceiveManager.finishTransfer. It stores the resumed result and sets
 * label's sign bit, the flag Kotlin suspend functions use to tell a resumption from a fresh call,
 * then re-enters finishTransfer with null arguments.
 */
package unnamed;

import kotlin.coroutines.Continuation;

final class ManagerContinuation extends ContinuationBase {
   Object result;
   int label;
   final ReceiveManager manager;

   public ManagerContinuation(ReceiveManager manager, Continuation completion) {
      super(completion);
      this.manager = manager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.manager.finishTransfer(null, null, this);
   }
}
