package unnamed;

/** AndroidAsync's ListenCallback under the app's name: what the listening socket reports. */
public interface ServerSocketListener {
    void onAccept(ClientSocket clientSocket);

    void onListening(SocketInfo socketInfo);

    void onError(Exception exception);
}
