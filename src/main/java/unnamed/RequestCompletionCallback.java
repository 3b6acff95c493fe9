/*
 * Handles the completion of a request in one of four ways, picked by kind. It can finish an upload
 * by flushing and closing a sink and answering 200 or 500, or cancel the request for a socket
 * address on an UploadRequestHandler or an UploadCancelHandler. Otherwise it hands a result or an
 * exception to a ResultHolder. The constructor used must match the kind, because onCompleted casts
 * first and second to the types that kind expects.
 */
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;

public final class RequestCompletionCallback implements CompletionCallback {
    // Selects which completion handling this instance performs.
    private final int kind;
    public final Object first;
    public final Object second;

    public RequestCompletionCallback(ResultHolder resultHolder, DataChunk dataChunk, int kind) {
        this.kind = kind;
        this.first = resultHolder;
        this.second = dataChunk;
    }

    public RequestCompletionCallback(BufferSink bufferSink, HttpResponder httpResponder, int kind) {
        this.kind = kind;
        this.first = bufferSink;
        this.second = httpResponder;
    }

    /**
     * Stores its arguments crosswise: the address goes in first and the owner in second, which is
     * the layout kinds 1 and 2 read.
     */
    public RequestCompletionCallback(Object owner, InetSocketAddress address, int kind) {
        this.kind = kind;
        this.second = owner;
        this.first = address;
    }

    @Override
    public final void onCompleted(Exception exception) {
        switch (this.kind) {
            case 0: {
                Object responder = this.second;
                Object sink = this.first;
                try {
                    ((LogEntry) ((LogEntry) UploadRequestHandler.logger.info()).withCause(exception).at(267)).log("CompletedCallback");
                    ((BufferSink) sink).flush();
                    ((BufferSink) sink).close();
                    ((HttpResponder) responder).setStatus(200);
                    ((HttpResponder) responder).end();
                    return;
                } catch (IOException e) {
                    // Closing again, with any error ignored, keeps a second failure from stopping
                    // the 500 response below.
                    try {
                        ((BufferSink) sink).close();
                    } catch (Exception ignored) {
                    }
                    ((LogEntry) ((LogEntry) UploadRequestHandler.logger.error()).withCause(e).at(268)).log("Failed receiving upload");
                    ((HttpResponder) responder).setStatus(500);
                    ((HttpResponder) responder).end();
                    return;
                }
            }
            case 1:
                ((LogEntry) ((LogEntry) UploadRequestHandler.logger.warning()).withCause(exception).at(264)).log("Request canceled due to socket close");
                ((UploadRequestHandler) this.second).cancelRequest((InetSocketAddress) this.first);
                return;
            case 2:
                ((LogEntry) ((LogEntry) UploadCancelHandler.logger.warning()).withCause(exception).at(271)).log("Request canceled");
                ((UploadCancelHandler) this.second).cancelRequest((InetSocketAddress) this.first);
                return;
            // Any kind other than 0, 1 or 2 lands here; if setResult throws while storing the
            // chunk, the same holder is given that exception instead.
            default: {
                Object resultHolder = this.first;
                if (exception != null) {
                    ((ResultHolder) resultHolder).setResult(exception, null);
                    return;
                }
                try {
                    Object result = this.second;
                    ((ResultHolder) resultHolder).setResult(null, result);
                    return;
                } catch (Exception exception2) {
                    ((ResultHolder) this.first).setResult(exception2, null);
                    return;
                }
            }
        }
    }
}
