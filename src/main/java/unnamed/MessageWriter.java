/*
 * Exposes BinaryPlistWriter's static write under an EncodableMessage signature; the message is
 * cast to ado before it is written.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** BinaryPlistWriter under the name NsdSendProvider calls. */
public final class MessageWriter extends BinaryPlistWriter {

    private MessageWriter(OutputStream out) {
        super(out);
    }

    public static void write(EncodableMessage message, OutputStream out) throws IOException {
        BinaryPlistWriter.write((ado) message, out);
    }
}
