package unnamed;

/** The listening socket as the accept callbacks see it (AndroidAsync AsyncServerSocket). */
public interface SocketInfo {
    int getPort();
}
