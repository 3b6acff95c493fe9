/*
 * Int constants 1 to 5 for utilization kinds. toIndex turns a kind into the number that gets
 * stored.
 */
package unnamed;

public final class UtilizationKind {
  public static final int[] values() {
    // Lists the four lettered kinds first and TYPE_DEFAULT last.
    return new int[]{2, 3, 4, 5, 1};
  }

  public static final int TYPE_DEFAULT = 1;
  public static final int TYPE_A = 2;
  public static final int TYPE_B = 3;
  public static final int TYPE_C = 4;
  public static final int TYPE_D = 5;

  private static final int[] ALL_VALUES = {TYPE_A, TYPE_B, TYPE_C, TYPE_D, TYPE_DEFAULT};

  public static int toIndex(int k) {
    if (k != 0) {
      if (k == 1) {
        int index = dad.b();
        return index;
      } 
      // Kinds 2 to 5 map to 0 to 3, so TYPE_C (4) gives 2. Kind 1 returns dad.b(), and kind 0
      // throws NullPointerException through throw null.
      int m = k - 2;
      return m;
    } 
    throw null;
  }
}
