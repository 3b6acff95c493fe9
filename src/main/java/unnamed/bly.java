package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * The XMP APP1 segment's prefix. (The same name stands for a DI provider in ApplicationComponent;
 * that half is not here.)
 */
public final class bly {
  public static final byte[] a = "http://ns.adobe.com/xap/1.0/\u0000".getBytes(StandardCharsets.ISO_8859_1);
}
