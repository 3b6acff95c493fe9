package unnamed;

import com.koushikdutta.async.callback.ListenCallback;
import com.koushikdutta.async.http.server.AsyncHttpServer;

import java.util.function.Consumer;

/**
 * The HTTP server (AndroidAsync AsyncHttpServer): handlers by path for POST requests. The app
 * listens itself and does TLS itself; {@code delegate} hands the listening socket to the server,
 * and {@code channelSink} each connection after its handshake.
 */
public class HttpRouter {
    public final AsyncHttpServer server = new AsyncHttpServer();
    public final ServerSocketListener delegate = new ServerSocketListener() {
        @Override
        public void onAccept(ClientSocket clientSocket) {
            listenCallback().onAccepted(clientSocket.socket);
        }

        @Override
        public void onListening(SocketInfo socketInfo) {
            listenCallback().onListening(((ServerSocketHandle) socketInfo).serverSocket);
        }

        @Override
        public void onError(Exception exception) {
            listenCallback().onCompleted(exception);
        }
    };
    public final Consumer<SecureChannel> channelSink = channel -> delegate.onAccept((ClientSocket) channel);

    private ListenCallback listenCallback() {
        return server.getListenCallback();
    }

    public void addHandler(String path, djd handler) {
        server.post(path, (request, response) -> {
            diy serverRequest = new diy(request);
            if (serverRequest.o instanceof dfv) {
                ((dfv) serverRequest.o).listenForClose();
            }
            handler.a(serverRequest, new diz(response));
        });
    }

    /** stop under the name the service-name expiry calls. */
    public void b() {
        stop();
    }

    public void stop() {
        server.stop();
    }
}
