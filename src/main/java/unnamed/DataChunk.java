package unnamed;

import com.koushikdutta.async.ByteBufferList;

/** A piece of received data (AndroidAsync ByteBufferList). */
public final class DataChunk {
    private final ByteBufferList buffers;

    public DataChunk(ByteBufferList buffers) {
        this.buffers = buffers;
    }

    /** Takes all the bytes out of the chunk. */
    public byte[] getBytes() {
        return buffers.getAllByteArray();
    }

    public void release() {
        buffers.recycle();
    }
}
