/*
 * Writes each received upload chunk into a BufferSink, flushes it and then releases the chunk; on
 * an IOException it releases the chunk and fails the UploadSession instead.
 */
package unnamed;

import java.io.IOException;

public final class UploadDataCallback implements DataCallback {
    public final BufferSink sink;
    public final UploadSession session;

    public UploadDataCallback(BufferSink sink, UploadSession session) {
        this.sink = sink;
        this.session = session;
    }

    @Override
    public final void onDataReceived(DataSource emitter, DataChunk dataChunk) {
        BufferSink bufferSink = this.sink;
        try {
            byte[] bytes = dataChunk.getBytes();
            int length = bytes.length;
            ((LogEntry) UploadRequestHandler.logger.info().at(265)).logCounts("Writing %d bytes (total received: %d) to pipe", length, length);
            bufferSink.write(bytes);
            bufferSink.flush();
            // The chunk is released after a successful write and flush, or on failure.
            dataChunk.release();
        } catch (IOException e) {
            UploadSession uploadSession = this.session;
            ((LogEntry) ((LogEntry) UploadRequestHandler.logger.error()).withCause(e).at(266)).log("Failed receiving upload");
            dataChunk.release();
            uploadSession.fail();
        }
    }
}
