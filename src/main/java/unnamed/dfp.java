package unnamed;

import com.koushikdutta.async.AsyncNetworkSocket;
import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.http.server.AsyncHttpServerResponse;

import java.net.InetSocketAddress;

/**
 * AndroidAsync AsyncNetworkSocket: {@code a} is the peer's address, and a callback stored in
 * {@code i} hears when the connection closes.
 */
public final class dfp extends ClientSocket {
    public InetSocketAddress a;
    public CompletionCallback i;
    private final CompletedCallback closed = exception -> {
        if (i != null) {
            i.onCompleted(exception);
        }
    };

    public dfp(AsyncNetworkSocket socket) {
        super(socket);
        this.a = socket.getRemoteAddress();
    }

    /**
     * Hands the close of the connection a request came on to {@code i}. The library reports it to
     * the socket's closed callback, which the TLS handshake clears, so it is set per request; the
     * response replaces it with its own when it first writes.
     */
    void listenForClose() {
        socket.setClosedCallback(closed);
    }

    /** Hands on the close after the response's first write too. */
    void listenForClose(AsyncHttpServerResponse response) {
        response.setClosedCallback(closed);
    }
}
