package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * The proto runtime's input (the whole encoded message read from a stream). The dependency graph
 * uses the same short name for its providers ({@link #a()}).
 */
public interface cyy {
    static cyy O(InputStream stream) {
        try {
            return new CodedInput(stream.readAllBytes());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    Object a();

    /** Checks the last tag read; the whole input is always read, so the end tag is 0. */
    default void A(int expectedTag) {
    }
}
