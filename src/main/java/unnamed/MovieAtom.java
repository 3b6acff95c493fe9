package unnamed;

import java.nio.ByteBuffer;

/** An MP4's moov box. */
public final class MovieAtom extends BoxTree {
  public MovieAtom(BoxHeader header, ByteBuffer payload) {
    super(header, payload);
  }
}
