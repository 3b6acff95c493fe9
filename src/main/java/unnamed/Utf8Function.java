/*
 * A BiFunction whose mode chooses one of three behaviours for the stored source. Mode 0 compares
 * the second argument with the stored byte array by content and returns the argument when they
 * match, otherwise the stored array; the first argument is not consulted. Mode 1 walks UTF-8
 * sequences in the bytes of a stored Utf8Input and reports how many bytes they span. Any other
 * mode passes both arguments to a stored Continuation2.
 */
package unnamed;

import j$.util.function.BiFunction$_CC;

import java.util.Arrays;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class Utf8Function implements java.util.function.BiFunction {
  private final int mode;
  public final Object source;

  public Utf8Function(Object source, int mode) {
    this.mode = mode;
    this.source = source;
  }

  @Override
  public Object apply(Object object, Object object2) {
    int firstArg;
    switch (this.mode) {
      case 0:
        byte[] byteArr1 = (byte[]) object2;
        Object object2Value = this.source;
        Object byteArr2 = object2Value;
        if (Arrays.equals(byteArr1, (byte[])byteArr2)) {
          return byteArr1;
        }
        return object2Value;
      case 1:
        // Steps over `limit` UTF-8 sequences of the source, starting at byte offset firstArg.
        firstArg = ((Integer) object).intValue();
        int limit = ((Integer) object2).intValue();
        // Only when limit characters are read does the result become the byte length i; running
        // off the end, hitting a stray continuation byte or a truncated sequence returns the
        // requested limit unchanged.
        int count = 0;
        int i = 0;
        while (true) {
          if (count >= limit) {
            limit = i;
            break;
          }
          Object byteValue = this.source;
          int index = firstArg + i;
          Utf8Input input1 = (Utf8Input)byteValue;
          byte[] myBytes = input1.bytes;
          if (myBytes.length <= index) {
            break;
          }
          byte b = myBytes[index];
          // A clear top bit marks a one-byte ASCII character.
          if ((b & 0x80) == 0x80) {
            // A 10xxxxxx continuation byte where a lead byte is expected stops the walk.
            if ((b & 0xC0) == 0x80) {
              break;
            }
            // Lead patterns 110xxxxx, 1110xxxx and 11110xxx need 1, 2 or 3 continuation bytes; any
            // other lead counts as a one-byte character. Example: bytes 61 C3 A9 from offset 0
            // with limit 2 read 61 as one byte, then C3 needing one continuation, A9, giving i =
            // 3.
            int extra = (b & 0xE0) == 192 ? 1 : (b & 0xF0) == 224 ? 2 : (b & 0xF8) == 240 ? 3 : 0;
            for (int step = 1; step <= extra; step++) {
              int next = index + step;
              byte[] myBytes2 = input1.bytes;
              if (next >= myBytes2.length || (myBytes2[next] & 0xC0) != 0x80) {
                return Integer.valueOf(limit);
              }
            }
            i += 1 + extra;
          } else {
            i++;
          }
          count++;
        }
        return Integer.valueOf(limit);
      default:
        return ((Continuation2) this.source).invoke(object, object2);
    }
  }

  @Override
  public BiFunction andThen(Function function) {
    // Each mode uses the same default composition.
    switch (this.mode) {
      case 1:
        return BiFunction$_CC.$default$andThen(this, function);
      case 0:
        return BiFunction$_CC.$default$andThen(this, function);
      default:
        return BiFunction$_CC.$default$andThen(this, function);
    }
  }
}
