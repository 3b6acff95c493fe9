package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * The XMP APP1 segment's prefix. The same name stands for a Primes factory in ApplicationComponent
 * ({@link PrimesBinding}).
 */
public final class bly extends PrimesBinding {
  public static final byte[] a = "http://ns.adobe.com/xap/1.0/\u0000".getBytes(StandardCharsets.ISO_8859_1);

  public bly(cyy argument0, int argument1) {
    super(argument0, argument1);
  }
}
