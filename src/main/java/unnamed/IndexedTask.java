package unnamed;

import com.koushikdutta.async.AsyncServerSocket;
import com.koushikdutta.async.AsyncSocket;
import com.koushikdutta.async.callback.ListenCallback;

/**
 * A task for {@link TaskRunner#run}. Kind 7 listens on every address at a free port, reports to
 * the listener, and leaves the {@link ServerSocketHandle} in the holder (null when none).
 */
public final class IndexedTask implements Runnable {
    private final TaskRunner runner;
    private final ServerSocketListener listener;
    private final ValueHolder holder;

    public IndexedTask(TaskRunner runner, ServerSocketListener listener, ValueHolder holder, int kind) {
        this.runner = runner;
        this.listener = listener;
        this.holder = holder;
    }

    @Override
    public void run() {
        AsyncServerSocket serverSocket = runner.server.listen(null, 0, new ListenCallback() {
            @Override
            public void onAccepted(AsyncSocket socket) {
                listener.onAccept(ClientSocket.of(socket));
            }

            @Override
            public void onListening(AsyncServerSocket socket) {
                listener.onListening(new ServerSocketHandle(socket));
            }

            @Override
            public void onCompleted(Exception exception) {
                listener.onError(exception);
            }
        });
        holder.value = serverSocket == null ? null : new ServerSocketHandle(serverSocket);
    }
}
