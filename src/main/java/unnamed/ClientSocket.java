package unnamed;

import com.koushikdutta.async.AsyncNetworkSocket;
import com.koushikdutta.async.AsyncSocket;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * An AndroidAsync socket as the app holds it. The app reads and writes fields of the socket
 * objects, so each library socket gets one wrapper, found again through {@link #of}.
 */
public class ClientSocket implements ClosableConnection {
    /** Held while the socket is open; closed sockets are dropped when a wrapper is made, so they can go. */
    private static final Map<AsyncSocket, ClientSocket> wrappers =
            Collections.synchronizedMap(new WeakHashMap<>());

    public final AsyncSocket socket;

    protected ClientSocket(AsyncSocket socket) {
        this.socket = socket;
        synchronized (wrappers) {
            Iterator<ClientSocket> it = wrappers.values().iterator();
            while (it.hasNext()) {
                if (!it.next().socket.isOpen()) {
                    it.remove();
                }
            }
            wrappers.put(socket, this);
        }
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
