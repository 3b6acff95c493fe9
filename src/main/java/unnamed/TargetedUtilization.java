/*
 * Utilization modes with wire numbers 0 to 6, plus UNRECOGNIZED at -1 for numbers outside the
 * enum.
 */
package unnamed;

public enum TargetedUtilization implements czw {
  TARGETED_UTILIZATION_DATA(0),
  TARGETED_UTILIZATION_DATA_INFRA_HIGH(1),
  TARGETED_UTILIZATION_DATA_INFRA_LOW(2),
  TARGETED_UTILIZATION_IDLE(3),
  TARGETED_UTILIZATION_LOW_POWER(4),
  TARGETED_UTILIZATION_ALL_STA(5),
  TARGETED_UTILIZATION_DATA_INFRA_ULTRA(6),
  UNRECOGNIZED(-1);

  @Override
  public final int a() {
    // UNRECOGNIZED has no valid wire number, so this returns dad.b() instead of -1.
    if (this == UNRECOGNIZED) {
      return dad.b();
    }
    return value;
  }

  /**
   * @param value The number of the enum to look for.
   * @return The enum associated with the given number.
   */
  public static TargetedUtilization forNumber(int value) {
    // Numbers outside 0 to 6, including -1, give null rather than UNRECOGNIZED.
    switch (value) {
      case 0: return TARGETED_UTILIZATION_DATA;
      case 1: return TARGETED_UTILIZATION_DATA_INFRA_HIGH;
      case 2: return TARGETED_UTILIZATION_DATA_INFRA_LOW;
      case 3: return TARGETED_UTILIZATION_IDLE;
      case 4: return TARGETED_UTILIZATION_LOW_POWER;
      case 5: return TARGETED_UTILIZATION_ALL_STA;
      case 6: return TARGETED_UTILIZATION_DATA_INFRA_ULTRA;
      default: return null;
    }
  }

  @Override
  public final String toString() {
    // Returns the wire number, so LOW_POWER prints as "4" and not by its constant name.
    return Integer.toString(value);
  }

  private final int value;

  private TargetedUtilization(int value) {
    this.value = value;
  }
}
