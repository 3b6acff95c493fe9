package unnamed;

import java.io.IOException;

/** Reads the next value of a field whose width was fixed when the reader was made. */
public interface ValueReader {
  Object read() throws IOException;
}
