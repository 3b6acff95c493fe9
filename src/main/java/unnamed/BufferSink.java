package unnamed;

import java.io.IOException;

/** Where received upload bytes are written. */
public interface BufferSink {
    void write(byte[] bytes) throws IOException;

    void flush() throws IOException;

    void close() throws IOException;
}
