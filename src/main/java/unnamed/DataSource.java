package unnamed;

import com.koushikdutta.async.DataEmitter;

/** Where a request body's data comes from (AndroidAsync DataEmitter); {@code m} sets who gets it. */
public final class DataSource {
    public final DataEmitter emitter;

    public DataSource(DataEmitter emitter) {
        this.emitter = emitter;
    }

    public void m(DataCallback callback) {
        emitter.setDataCallback((source, buffers) -> callback.onDataReceived(this, new DataChunk(buffers)));
    }
}
