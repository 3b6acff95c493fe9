package unnamed;

/**
 * A merged static facade of the first build. Written here: its argument checks (Guava-style
 * checkArgument with a %s template). Its okio and provider members belong to their own layers.
 */
public final class chh {
  private chh() {}

  /** checkArgument(expression). */
  public static void J(boolean expression) {
    Checks.checkArgument(expression);
  }

  /** checkArgument(expression, template, argument). */
  public static void M(boolean expression, String template, Object argument) {
    Checks.checkArgument(expression, template, argument);
  }

  /** checkArgument(expression, template, first, second). */
  public static void N(boolean expression, String template, int first, int second) {
    Checks.checkArgument(expression, template, first, second);
  }
}
