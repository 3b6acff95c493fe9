package unnamed;

import com.koushikdutta.async.AsyncSSLSocketWrapper;

import javax.net.ssl.SSLEngine;

/** Starts the server side of a TLS handshake on an accepted socket (AndroidAsync AsyncSSLSocketWrapper.handshake). */
public final class TlsHelper {
    /** Hears the handshake's end: a channel on success, else the failure. */
    public interface ResultListener {
        void handleHandshakeResult(Exception exception, SecureChannel channel);
    }

    private TlsHelper() {
    }

    public static void startHandshake(ClientSocket clientSocket, int port, SSLEngine sslEngine, ResultListener listener) {
        AsyncSSLSocketWrapper.handshake(clientSocket.socket, null, port, sslEngine, null, null, false,
                (exception, sslSocket) -> listener.handleHandshakeResult(exception,
                        sslSocket == null ? null : (dfv) ClientSocket.of(sslSocket)));
    }
}
