/*
 * Wraps an Okio BufferedSource as a ContentSource: openStream gives an InputStream that reads from
 * that same source, and close releases it.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** An Okio BufferedSource. */
public final class eqd implements ContentSource {
    public final okio.BufferedSource source;

    public eqd(okio.BufferedSource source) {
        this.source = source;
    }

    @Override
    public InputStream openStream() {
        return source.inputStream();
    }

    public void close() throws IOException {
        source.close();
    }
}
