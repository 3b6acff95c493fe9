package unnamed;

import com.koushikdutta.async.AsyncNetworkSocket;
import com.koushikdutta.async.AsyncSocket;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * An AndroidAsync socket as the app holds it. The app reads and writes fields of the socket
 * objects, so each library socket gets one wrapper, found again through {@link #of}.
 */
public class ClientSocket implements ClosableConnection {
    /** Held weakly on both sides, so a closed socket and its wrapper can go. */
    private static final Map<AsyncSocket, WeakReference<ClientSocket>> wrappers =
            Collections.synchronizedMap(new WeakHashMap<>());

    public final AsyncSocket socket;

    protected ClientSocket(AsyncSocket socket) {
        this.socket = socket;
        wrappers.put(socket, new WeakReference<>(this));
    }

    /** The wrapper of a library socket: the one made before, else a new one of the matching kind. */
    public static ClientSocket of(AsyncSocket socket) {
        WeakReference<ClientSocket> known = wrappers.get(socket);
        ClientSocket wrapper = known == null ? null : known.get();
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
