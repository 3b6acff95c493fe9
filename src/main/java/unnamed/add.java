/*
 * Exposes BinaryPlistWriter's static write as e, taking the plist value and the stream that
 * receives its encoded bytes.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** BinaryPlistWriter under the name HttpResponseCallback calls. */
public final class add extends BinaryPlistWriter {

    private add(OutputStream out) {
        super(out);
    }

    public static void e(ado value, OutputStream out) throws IOException {
        write(value, out);
    }
}
