package unnamed;

import java.nio.charset.Charset;

/** kotlin.text.Charsets under the same short name ({@code a} and DEFAULT are UTF_8, the Kotlin default). */
public final class Charsets {
  public static final Charset UTF_8 = kotlin.text.Charsets.UTF_8;
  public static final Charset a = UTF_8;
  public static final Charset DEFAULT = UTF_8;

  private Charsets() {}
}
