package unnamed;

import java.net.Socket;

/** An OkHttp Connection: {@code a} is its socket. */
public final class dyz {
    private final okhttp3.Connection connection;

    public dyz(okhttp3.Connection connection) {
        this.connection = connection;
    }

    public Socket a() {
        return connection.socket();
    }
}
