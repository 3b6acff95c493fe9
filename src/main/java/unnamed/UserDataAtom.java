package unnamed;

import java.nio.ByteBuffer;
import java.util.List;

/** An MP4's udta box. */
public final class UserDataAtom extends BoxTree {
  public UserDataAtom(BoxHeader header, ByteBuffer payload) {
    super(header, payload);
  }

  /** The metadata boxes found under udta. */
  public List<Object> getMetadata() {
    return children;
  }
}
