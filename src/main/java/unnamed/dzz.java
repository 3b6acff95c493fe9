package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;

/** kotlinx.coroutines.channels.BufferOverflow of the first build (the enum is final, so this holds one). */
public final class dzz {
  public final BufferOverflow value;

  dzz(BufferOverflow value) {
    this.value = value;
  }
}
