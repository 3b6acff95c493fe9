package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** A proto message (MessageLite). */
public interface das extends dat {
    cyv d();

    void e(OutputStream outputStream) throws IOException;

    byte[] f();

    /** Encoded size. */
    int j();

    /** Writes the encoded message. */
    void K(czd output) throws IOException;

    /** Whether required fields are set. */
    boolean n();
}
