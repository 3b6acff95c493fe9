package unnamed;

import java.nio.charset.Charset;

/** {@link TextCharsets} under its short name: {@code a} is UTF-8, {@code b} US-ASCII. */
public final class die {
  public static final Charset a = TextCharsets.UTF8;
  public static final Charset b = TextCharsets.ASCII;

  private die() {}
}
