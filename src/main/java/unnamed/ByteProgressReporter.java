/*
 * Turns per-chunk byte counts into a cumulative percentage of a payload's total size for a
 * listener. Both onProgress and invoke take a count and add it to the total kept in accumulator.
 * They then scale the total by 100, divide it by payload.totalSize and clamp the float before
 * calling progressListener.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class ByteProgressReporter implements Function1, Predicate, ProgressListener {
  public final dsy accumulator;
  public final ShareContent payload;
  public final dry progressListener;
  private final int mode;

  public ByteProgressReporter(dsy accumulator, ShareContent payload, dry progressListener, int i) {
    this.accumulator = accumulator;
    this.payload = payload;
    this.progressListener = progressListener;
    this.mode = i;
  }

  /** The archive streams' byte count (ChunkedDeflaterOutputStream reports through this name). */
  @Override
  public final void onProgress(long bytes) {
    invoke(bytes);
  }

  // Adds the transferred bytes and reports the progress in percent of the total size.
  @Override
  public final Object invoke(Object obj) {
    if (this.mode != 0) {
      long longValue = (Long) obj;
      // The compound assignment stores the new total back in accumulator.a before conversion, so
      // the reported value is cumulative rather than this chunk's size.
      BigDecimal bigDecimalValueOf = BigDecimal.valueOf(this.accumulator.a += longValue);
      bigDecimalValueOf.getClass();
      BigDecimal bigDecimalMultiply = bigDecimalValueOf.multiply(new BigDecimal(100));
      bigDecimalMultiply.getClass();
      BigDecimal totalSize = this.payload.totalSize;
      // Division keeps the dividend's zero scale, giving whole percents rounded half-even: 125 of
      // 1000 bytes is 12.5, reported as 12, and 135 of 1000 is 13.5, reported as 14; a zero
      // totalSize throws ArithmeticException.
      BigDecimal result = bigDecimalMultiply.divide(totalSize, RoundingMode.HALF_EVEN);
      result.getClass();
      float f = CoroutineUtilsKt.clampPercent(result.floatValue());
      this.progressListener.invoke(Float.valueOf(f));
      return Unit.INSTANCE;
    }
    long longValue2 = (Long) obj;
    BigDecimal bigDecimalValueOf2 = BigDecimal.valueOf(this.accumulator.a += longValue2);
    bigDecimalValueOf2.getClass();
    BigDecimal bigDecimalMultiply2 = bigDecimalValueOf2.multiply(new BigDecimal(100));
    bigDecimalMultiply2.getClass();
    BigDecimal totalSize2 = this.payload.totalSize;
    BigDecimal result2 = bigDecimalMultiply2.divide(totalSize2, RoundingMode.HALF_EVEN);
    result2.getClass();
    float f2 = CoroutineUtilsKt.clampPercent(result2.floatValue());
    this.progressListener.invoke(Float.valueOf(f2));
    return Unit.INSTANCE;
  }
}
