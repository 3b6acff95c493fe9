package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class ByteProgressReporter implements Function1 {
  public final dgy accumulator;
  public final ShareContent payload;
  public final Function1 progressListener;
  private final int mode;

  public ByteProgressReporter(dgy accumulator, ShareContent payload, Function1 progressListener, int i) {
    this.accumulator = accumulator;
    this.payload = payload;
    this.progressListener = progressListener;
    this.mode = i;
  }

  // Adds the transferred bytes and reports the progress in percent of the total size.
  @Override
  public final Object invoke(Object obj) {
    if (this.mode != 0) {
      long longValue = (Long) obj;
      BigDecimal bigDecimalValueOf = BigDecimal.valueOf(this.accumulator.a += longValue);
      bigDecimalValueOf.getClass();
      BigDecimal bigDecimalMultiply = bigDecimalValueOf.multiply(new BigDecimal(100));
      bigDecimalMultiply.getClass();
      BigDecimal totalSize = this.payload.totalSize;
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
