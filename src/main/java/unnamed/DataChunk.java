package unnamed;

import com.koushikdutta.async.ByteBufferList;

/** A piece of received data (AndroidAsync ByteBufferList). */
public final class DataChunk {
    private final ByteBufferList buffers;

    public DataChunk(ByteBufferList buffers) {
        this.buffers = buffers;
    }

    /** An empty chunk, to gather others into. */
    public DataChunk() {
        this(new ByteBufferList());
    }

    /** Moves the bytes of another chunk to the end of this one. */
    public void add(DataChunk other) {
        other.buffers.get(buffers);
    }

    /** Takes all the bytes out of the chunk. */
    public byte[] getBytes() {
        return buffers.getAllByteArray();
    }

    public void release() {
        buffers.recycle();
    }
}
