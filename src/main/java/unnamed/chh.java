package unnamed;

/**
 * A merged static facade of the first build. Written here: its argument checks (Guava-style
 * checkArgument with a %s template). Its okio and provider members belong to their own layers.
 */
public final class chh {
  private chh() {}

  /** checkArgument(expression). */
  public static void J(boolean expression) {
    if (!expression) {
      throw new IllegalArgumentException();
    }
  }

  /** checkArgument(expression, template, argument). */
  public static void M(boolean expression, String template, Object argument) {
    if (!expression) {
      throw new IllegalArgumentException(format(template, argument));
    }
  }

  /** checkArgument(expression, template, first, second). */
  public static void N(boolean expression, String template, int first, int second) {
    if (!expression) {
      throw new IllegalArgumentException(format(template, first, second));
    }
  }

  private static String format(String template, Object... arguments) {
    StringBuilder message = new StringBuilder();
    int start = 0;
    int index = 0;
    while (index < arguments.length) {
      int placeholder = template.indexOf("%s", start);
      if (placeholder < 0) {
        break;
      }
      message.append(template, start, placeholder).append(arguments[index++]);
      start = placeholder + 2;
    }
    message.append(template.substring(start));
    return message.toString();
  }
}
