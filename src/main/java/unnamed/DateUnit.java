package unnamed;

import kotlin.time.DurationUnit;

/** kotlin.time.DurationUnit constants (the enum is final, so this holds them under the called name). */
public final class DateUnit {
  public static final DurationUnit NANOSECONDS = DurationUnit.NANOSECONDS;
  public static final DurationUnit MILLISECONDS = DurationUnit.MILLISECONDS;
  public static final DurationUnit SECONDS = DurationUnit.SECONDS;

  private DateUnit() {}
}
