package unnamed;

import com.koushikdutta.async.AsyncServer;

/** AndroidAsync's AsyncServer: the one event loop that the server's sockets run on. */
public final class TaskRunner {
    public static final TaskRunner INSTANCE = new TaskRunner(AsyncServer.getDefault());

    public final AsyncServer server;

    public TaskRunner(AsyncServer server) {
        this.server = server;
    }

    /** Runs the task on the event loop and returns when it has run. */
    public void run(Runnable task) {
        server.run(task);
    }
}
