package unnamed;

import com.koushikdutta.async.AsyncNetworkSocket;
import com.koushikdutta.async.AsyncSocket;

/**
 * An AndroidAsync socket as the app holds it. The app reads and writes fields of the socket
 * objects, so each library socket gets one wrapper, found again through {@link #of}.
 */
public class ClientSocket implements ClosableConnection {
    private static final java.util.Map<AsyncSocket, ClientSocket> wrappers =
            java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    public final AsyncSocket socket;

    protected ClientSocket(AsyncSocket socket) {
        this.socket = socket;
        wrappers.put(socket, this);
    }

    /** The wrapper of a library socket: the one made before, else a new one of the matching kind. */
    public static ClientSocket of(AsyncSocket socket) {
        ClientSocket wrapper = wrappers.get(socket);
        if (wrapper != null) {
            return wrapper;
        }
        if (socket instanceof AsyncNetworkSocket) {
            return new dfp((AsyncNetworkSocket) socket);
        }
        if (socket instanceof com.koushikdutta.async.AsyncSSLSocketWrapper) {
            AsyncSocket inner = ((com.koushikdutta.async.AsyncSSLSocketWrapper) socket).getSocket();
            return new dfv((com.koushikdutta.async.AsyncSSLSocket) socket, of(inner));
        }
        return new ClientSocket(socket);
    }

    @Override
    public void close() {
        socket.close();
    }
}
