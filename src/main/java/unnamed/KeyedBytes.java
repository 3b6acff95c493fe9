/*
 * Holds a key and a set of distinct byte arrays under it, updated without locks. The field d holds
 * either one array or an array of arrays; addValue grows it by building a new value and swapping
 * it in with compare-and-set, and writeTo encodes every stored array together with the key into a
 * sink.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class KeyedBytes implements Comparable {
  // Either a single byte[] or a byte[][]; updated through valueUpdater by name.
  private volatile Object d;
  public final String key;
  public static final int NONE;
  private static final AtomicReferenceFieldUpdater valueUpdater;

  public KeyedBytes(String key, byte[] dict32) {
    this.key = key;
    this.d = dict32;
  }

  /**
   * Content-equal duplicates are ignored: a match with any stored array returns without change.
   */
  public void addValue(byte[] value) {
    // Retries until the compare-and-set succeeds; entries compared on an earlier pass are not compared again.
    int i = 0;
    Object currentValue;
    byte[][] newByteDict;
    do {
      currentValue = this.d;
      if (!(currentValue instanceof byte[])) {
        byte[][] byteDict = (byte[][])currentValue;
        int length;
        while (true) {
          length = byteDict.length;
          if (i >= length) {
            break;
          }
          if (Arrays.equals(value, byteDict[i])) {
            return;
          }
          i++;
        }
        // A new, longer array is built instead of appending in place, so a reader still holding
        // the old array never sees it change.
        newByteDict = Arrays.copyOf(byteDict, length + 1);
        newByteDict[length] = value;
      } else {
        byte[] byteDict = (byte[])currentValue;
        if (Arrays.equals(value, byteDict)) {
          return;
        }
        // The single-array form becomes a two-element array holding the old value first.
        newByteDict = new byte[2][];
        newByteDict[0] = byteDict;
        i = 1;
        newByteDict[1] = value;
      }
    } while (!FragmentCallbacks.compareAndSet(valueUpdater, this, currentValue, newByteDict));
  }

  public void writeTo(String res, ByteSink sink) {
    // d is read once, so a concurrent addValue cannot switch forms partway through the write.
    Object currentValue = this.d;
    if (currentValue instanceof byte[]) {
      byte[] byteDict = (byte[])currentValue;
      sink.write(EntryEncoder.encode(res, key, byteDict));
    } else {
      for (byte[] byteDict: (byte[][])currentValue) {
        sink.write(EntryEncoder.encode(res, key, byteDict));
      }
    }
  }

  @Override
  public int compareTo(Object obj) {
    // Compares the key against a String argument, not another KeyedBytes; any other type fails
    // with ClassCastException.
    return this.key.compareTo(((String)obj));
  }

  static {
    NONE = 0;
    valueUpdater = AtomicReferenceFieldUpdater.newUpdater(KeyedBytes.class, Object.class, "d");
  }
}
