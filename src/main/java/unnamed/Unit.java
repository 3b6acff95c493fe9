package unnamed;

/**
 * kotlin.Unit under its descriptive name. The runtime discards the results of Unit-returning
 * coroutines, so this own singleton stands where the decompiled code names Unit.
 */
public final class Unit implements dcr {
  public static final Unit INSTANCE = new Unit();
  public static final Unit a = INSTANCE;

  private Unit() {}

  @Override
  public String toString() {
    return "kotlin.Unit";
  }
}
