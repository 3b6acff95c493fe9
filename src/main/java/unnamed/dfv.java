package unnamed;

import com.koushikdutta.async.AsyncSSLSocket;
import com.koushikdutta.async.http.server.AsyncHttpServerResponse;

/** AndroidAsync AsyncSSLSocketWrapper: the TLS side of a connection, {@code b} the socket under it. */
public final class dfv extends ClientSocket implements SecureChannel, UploadSession {
    public final ClientSocket b;

    public dfv(AsyncSSLSocket socket, ClientSocket wrapped) {
        super(socket);
        this.b = wrapped;
    }

    /** Has the connection under this one hand its close to its listener (see {@link dfp}). */
    void listenForClose(AsyncHttpServerResponse response) {
        if (b instanceof dfp) {
            ((dfp) b).listenForClose(response);
        }
    }

    @Override
    public void fail() {
        close();
    }
}
