/*
 * Adds two longs as a three-argument suspend lambda that never suspends. invoke unboxes its first
 * two arguments as Numbers and copies them into a fresh instance with the same label, bound to the
 * third argument as continuation. It then runs invokeSuspend, which returns the boxed sum. All
 * three labels behave alike. Example: invoke(3, 4L, k) returns 7L, and the sum wraps on overflow
 * as Java long addition does.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class LongSumCoroutine extends SuspendLambda implements Function3 {
   /**
    * Set by invoke on the fresh instance rather than by any constructor.
    */
   long left;
   long right;
   private final int label;

   public LongSumCoroutine(Continuation completion, int label) {
      super(3, completion);
      this.label = label;
   }

   /**
    * Labels 1 and 2 are built through these overloads, each called with a null marker.
    */
   public LongSumCoroutine(Continuation completion, int label, byte[] marker) {
      super(3, completion);
      this.label = label;
   }

   public LongSumCoroutine(Continuation completion, int label, char[] marker) {
      super(3, completion);
      this.label = label;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      int label = this.label;
      LongSumCoroutine coroutine;
      long right;
      long left;
      switch(label) {
      case 0:
         left = ((Number)p1).longValue();
         right = ((Number)p2).longValue();
         coroutine = new LongSumCoroutine((Continuation)p3, 0);
         coroutine.left = left;
         coroutine.right = right;
         return coroutine.invokeSuspend(Unit.INSTANCE);
      case 1:
         left = ((Number)p1).longValue();
         right = ((Number)p2).longValue();
         coroutine = new LongSumCoroutine((Continuation)p3, 1, (byte[])null);
         coroutine.left = left;
         coroutine.right = right;
         return coroutine.invokeSuspend(Unit.INSTANCE);
      default:
         left = ((Number)p1).longValue();
         right = ((Number)p2).longValue();
         coroutine = new LongSumCoroutine((Continuation)p3, 2, (char[])null);
         coroutine.left = left;
         coroutine.right = right;
         return coroutine.invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      long sum;
      switch(this.label) {
      case 0:
         cqn.aN(result);
         sum = this.left + this.right;
         return new Long(sum);
      case 1:
         cqn.aN(result);
         sum = this.left + this.right;
         return new Long(sum);
      default:
         cqn.aN(result);
         sum = this.left + this.right;
         return new Long(sum);
      }
   }
}
