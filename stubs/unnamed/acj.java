package unnamed;

/**
 * Stand-in for XMPCore's Utils as the app's embedded copy names it: {@code b} tells a control
 * character (other than tab, line feed and carriage return), {@code a} normalizes an xml:lang value
 * (lower case, underscores to hyphens).
 */
public final class acj {
  private acj() {}

  public static boolean b(char c) {
    return (c <= 0x1F || c == 0x7F) && c != 0x09 && c != 0x0A && c != 0x0D;
  }

  public static String a(String value) {
    if (value == null || "x-default".equals(value)) {
      return value;
    }
    return value.replace('_', '-').toLowerCase(java.util.Locale.ROOT);
  }
}
