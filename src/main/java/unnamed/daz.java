package unnamed;

import java.io.InputStream;

/** Parses a message type from bytes (the runtime's Parser). */
public interface daz {
    Object a(InputStream inputStream, czh registry) throws dai;

    Object b(byte[] bytes, int length, czh registry) throws dai;

    Object d(cyy input, czh registry) throws dai;
}
