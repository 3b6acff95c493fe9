package unnamed;

import com.koushikdutta.async.AsyncSSLSocket;

/** AndroidAsync AsyncSSLSocketWrapper: the TLS side of a connection, {@code b} the socket under it. */
public final class dfv extends ClientSocket implements SecureChannel, UploadSession {
    public final ClientSocket b;

    public dfv(AsyncSSLSocket socket, ClientSocket wrapped) {
        super(socket);
        this.b = wrapped;
    }

    /** Has the connection under this one hand its close to its listener (see {@link dfp}). */
    void listenForClose() {
        if (b instanceof dfp) {
            ((dfp) b).listenForClose();
        }
    }

    @Override
    public void fail() {
        close();
    }
}
