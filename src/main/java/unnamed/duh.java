package unnamed;

import java.nio.charset.Charset;

/** kotlin.text.Charsets of the first build: {@code a} is UTF_8. */
public final class duh {
  public static final Charset a = kotlin.text.Charsets.UTF_8;

  private duh() {}
}
