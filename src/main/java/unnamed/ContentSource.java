package unnamed;

import java.io.InputStream;

/** A body to be read as a stream. */
public interface ContentSource {
    InputStream openStream();
}
