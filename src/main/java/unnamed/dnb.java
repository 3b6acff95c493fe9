package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;

/** kotlinx.coroutines.channels.BufferOverflow of the second build (the enum is final, so this holds one). */
public final class dnb {
  public final BufferOverflow value;

  dnb(BufferOverflow value) {
    this.value = value;
  }
}
