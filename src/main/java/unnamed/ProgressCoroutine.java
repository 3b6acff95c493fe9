/*
 * Reports receive progress. Each invoke takes a byte count, computes what percentage of the total
 * it is and passes that value, wrapped in a FloatCallback, to the ReceiveManager's
 * applyTransferStatus together with the stored timeout and code 1005. The percentage is computed
 * with BigDecimal so that large long counts are multiplied exactly before being converted to
 * float. The body suspends at most once, at the status call, and on resumption only checks for
 * failure.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

final class ProgressCoroutine extends CoroutineImpl implements SuspendPredicate2 {

   int state;

   final long totalBytes;
   final ReceiveManager manager;
   final long timeoutMs;
   /**
    * The only per-call value: create sets it from the invoke argument, while the total, manager
    * and timeout are copied from the template instance.
    */
   long bytesRead;

   public ProgressCoroutine(long length, ReceiveManager manager, long timeoutMs, Continuation cc) {
      super(2, cc);
      this.totalBytes = length;
      this.manager = manager;
      this.timeoutMs = timeoutMs;
   }

   @Override
   public final Object invokeSuspend(Object possibleYield) {
      CoroutineSingletons possibleYieldResult = CoroutineSingletons.COROUTINE_SUSPENDED;
      switch (this.state) {
         case 0:
            CoroutineUtilsKt.throwOnFailure(possibleYield);
            long offset = this.bytesRead;
            long limit = this.totalBytes;
            float progress;
            // A zero total would make divide throw ArithmeticException, so any total that is not
            // positive reports 100 instead.
            if (limit > 0L) {
               BigDecimal decimal1 = BigDecimal.valueOf(offset);
               BigDecimal decimal2 = new BigDecimal(100);
               BigDecimal decimal3 = decimal1.multiply(decimal2);
               BigDecimal decimal4 = new BigDecimal(limit);
               // The result keeps the dividend's scale of 0, so it is a whole number: 250 of 1000
               // gives 25000 / 1000 = 25, and 5 of 8 gives 500 / 8 = 62.5, which HALF_EVEN rounds
               // to 62.
               BigDecimal decimal5 = decimal3.divide(decimal4, RoundingMode.HALF_EVEN);
               float factor = decimal5.floatValue();
               progress = CoroutineUtilsKt.normalizeProgress(factor);
            } else {
               progress = 100.0F;
            }

            ((LogApi) ReceiveManager.logger.atDebug().atSite(380))
               .log("Transfer update: bytesRead=%d, totalBytes=%d, progress=%f", new Long(offset), new Long(limit), new Float(progress));
            ReceiveManager manager = this.manager;
            long timeout = this.timeoutMs;
            FloatCallback callback = new FloatCallback(progress, 1);
            // Set first so that a resumption after a suspended status call only checks the result
            // for failure.
            this.state = 1;
            if (manager.applyTransferStatus(timeout, 1005, callback, this) == possibleYieldResult) {
               return possibleYieldResult;
            }
            break;
         default:
            CoroutineUtilsKt.throwOnFailure(possibleYield);
            break;
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object longObj, Object continuationObj) {
      // Accepts any Number and reduces it to a long, so the caller may pass an Integer as well as
      // a Long.
      long longBytes = ((Number) longObj).longValue();
      Continuation longCc = (Continuation) continuationObj;
      Continuation pro = this.create(longBytes, longCc);
      ProgressCoroutine progressCc = (ProgressCoroutine) pro;
      Unit unit = Unit.INSTANCE;
      return (progressCc.invokeSuspend(unit));
   }

   @Override
   public final Continuation create(Object longObj, Continuation cc) {
      ProgressCoroutine progressCc = new ProgressCoroutine(this.totalBytes, this.manager, this.timeoutMs, cc);
      progressCc.bytesRead = ((Number) longObj).longValue();
      return progressCc;
   }
}
