/*
 * Provides INSTANCE, the only ZeroPairValue created by this class: a PairValue whose two ints are
 * both 0. RangeChecks.checkRange(0, 1) runs in the static initializer before INSTANCE is built.
 */
package unnamed;

import java.util.Arrays;

public final class ZeroPairValue implements PairValue {
  public static final ZeroPairValue INSTANCE;
  private final int first;
  private final int second;

  static {
    RangeChecks.checkRange(0, 1);
    INSTANCE = new ZeroPairValue();
  }

  private ZeroPairValue() {
    first = 0;
    second = 0;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof ZeroPairValue)) {
      return false;
    }
    ZeroPairValue pair = (ZeroPairValue) obj;
    int i = pair.first;
    Integer id = Integer.valueOf(this.first);
    boolean equal = EqualsHelper.equal(Integer.valueOf(i), id);
    if (!equal) {
      return false;
    }
    int j = pair.second;
    id = Integer.valueOf(this.second);
    equal = EqualsHelper.equal(Integer.valueOf(j), id);
    if (!equal) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    Integer id = Integer.valueOf(this.first);
    Integer id2 = Integer.valueOf(this.second);
    // Hashes the same two values that equals compares, so equal instances share a hash; for (0, 0)
    // it is 31 * (31 * 1 + 0) + 0 = 961.
    return Arrays.hashCode(new Object[]{id, id2});
  }
}
