/*
 * Keeps an MP4 ftyp box's header and major brand, read as up to four Latin-1 characters from the
 * payload's front.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/** An MP4's ftyp box: its major brand. */
public final class FileTypeAtom {
  public final BoxHeader header;
  public final String majorBrand;

  public FileTypeAtom(BoxHeader header, ByteBuffer payload) {
    this.header = header;
    // A payload under four bytes yields a shorter brand instead of an underflow; reading advances
    // the payload's position.
    byte[] brand = new byte[Math.min(4, payload.remaining())];
    payload.get(brand);
    this.majorBrand = new String(brand, StandardCharsets.ISO_8859_1);
  }
}
