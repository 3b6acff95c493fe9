package unnamed;

import java.util.List;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

/**
 * A merged static facade under a descriptive name: kotlin.text, kotlin.time and atomicfu helpers.
 * Only the members the callers use.
 */
public final class StringUtils {
  private StringUtils() {}

  public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
    return StringsKt.contains(text, other, ignoreCase);
  }

  public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
    return StringsKt.endsWith(text, suffix, ignoreCase);
  }

  public static boolean startsWith(String text, String prefix) {
    return StringsKt.startsWith(text, prefix, false);
  }

  public static char lastChar(CharSequence text) {
    return StringsKt.last(text);
  }

  /** lastIndexOf$default(text, char, startIndex, ignoreCase, mask): mask bit 2 searches from the end. */
  public static int lastIndexOf(CharSequence text, char character, int startIndex, int mask) {
    return StringsKt.lastIndexOf(text, character, (mask & 2) != 0 ? StringsKt.getLastIndex(text) : startIndex, false);
  }

  /**
   * padStart(length, '0'): the callers pad the degree digits of ISO 6709 coordinates, whose
   * fixed-width fields are zero-padded.
   */
  public static String padStart(String text, int length) {
    return StringsKt.padStart(text, length, '0');
  }

  /** take(count). */
  public static String prefix(String text, int count) {
    return StringsKt.take(text, count);
  }

  public static String replace(String text, String oldValue, String newValue) {
    return StringsKt.replace(text, oldValue, newValue, false);
  }

  public static List sequenceToList(Sequence sequence) {
    return SequencesKt.toList(sequence);
  }

  public static List split(CharSequence text, String[] delimiters) {
    return StringsKt.split(text, delimiters, false, 0);
  }

  /** Long.toDuration(unit), as the Duration's raw long. */
  public static long toDuration(long value, DurationUnit unit) {
    return DurationKt.toDuration(value, unit);
  }

  /** atomicfu atomic(boolean). */
  public static BooleanFlow createFlag(boolean initial) {
    return new BooleanFlow(initial);
  }

  /** atomicfu atomic(boolean), for a cancel flag. */
  public static CancelToken createCancelToken(boolean initial) {
    return new CancelToken(initial);
  }

  /** atomicfu atomic(value). */
  public static TargetInfo createFlow(Object initial) {
    return new TargetInfo(initial);
  }

  /** HttpUrl.parse(url) (toHttpUrlOrNull). */
  public static eku parseUrl(String url) {
    okhttp3.HttpUrl parsed = okhttp3.HttpUrl.parse(url);
    return parsed == null ? null : new eku(parsed);
  }
}
