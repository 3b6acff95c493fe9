/*
 * Adds two numbers as longs and returns the boxed sum; invoke copies both arguments into a new
 * instance and runs its body once, which never suspends.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

final class SumCoroutine extends CoroutineImpl implements SuspendPredicate {
   long first;
   long second;

   public SumCoroutine(Continuation cc) {
      super(3, cc);
   }

   @Override
   public final Object invokeSuspend(Object yieldResult) {
      CoroutineSingletons possibleYieldResult = CoroutineSingletons.COROUTINE_SUSPENDED;
      CoroutineUtilsKt.throwOnFailure(yieldResult);
      // Wraps on overflow as Java long addition does, for example Long.MAX_VALUE + 1 gives
      // Long.MIN_VALUE.
      long sum = this.first + this.second;
      return new Long(sum);
   }

   @Override
   public final Object invoke(Object firstAny, Object secondAny, Object continuationAny) {
      // Any Number is accepted and truncated to a long, so 2.9 and 3 add to 5.
      long firstLong = ((Number) firstAny).longValue();
      long secondLong = ((Number) secondAny).longValue();
      Continuation longCc = (Continuation) continuationAny;
      SumCoroutine sum = new SumCoroutine(longCc);
      sum.first = firstLong;
      sum.second = secondLong;
      return sum.invokeSuspend(Unit.INSTANCE);
   }
}
