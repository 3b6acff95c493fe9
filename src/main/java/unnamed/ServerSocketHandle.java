package unnamed;

import com.koushikdutta.async.AsyncServerSocket;

/** A listening AndroidAsync server socket: its local port, and close to stop listening. */
public final class ServerSocketHandle implements SocketInfo {
    public final AsyncServerSocket serverSocket;

    public ServerSocketHandle(AsyncServerSocket serverSocket) {
        this.serverSocket = serverSocket;
    }

    @Override
    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /** close under the name the service-name expiry calls. */
    public void b() {
        close();
    }

    public void close() {
        serverSocket.stop();
    }
}
