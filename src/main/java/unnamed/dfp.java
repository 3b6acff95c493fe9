package unnamed;

import com.koushikdutta.async.AsyncNetworkSocket;
import com.koushikdutta.async.callback.CompletedCallback;

import java.net.InetSocketAddress;

/**
 * AndroidAsync AsyncNetworkSocket: {@code a} is the peer's address, and a callback stored in
 * {@code i} hears when the socket closes (after the callback the library had set).
 */
public final class dfp extends ClientSocket {
    public InetSocketAddress a;
    public CompletionCallback i;
    private boolean listening;

    public dfp(AsyncNetworkSocket socket) {
        super(socket);
        this.a = socket.getRemoteAddress();
    }

    /** Chains {@code i} behind the closed callback the library holds now (once). */
    void listenForClose() {
        if (listening) {
            return;
        }
        listening = true;
        CompletedCallback previous = socket.getClosedCallback();
        socket.setClosedCallback(exception -> {
            if (previous != null) {
                previous.onCompleted(exception);
            }
            if (i != null) {
                i.onCompleted(exception);
            }
        });
    }
}
