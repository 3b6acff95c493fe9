package unnamed;

import java.net.InetSocketAddress;

/** A property-list request handler whose sender's request is cancelled when the connection closes. */
public abstract class UploadCancelHandler extends RequestHandler {
    public static final cmg logger = cmg.k("com/google/android/mosey/http/UploadCancelHandler");

    public abstract void cancel(InetSocketAddress senderAddress);

    protected final void cancelRequest(InetSocketAddress senderAddress) {
        cancel(senderAddress);
    }

    @Override
    void onRequest(dfp connection, diz response) {
        connection.i = new CompletionCallback() {
            @Override
            public void onCompleted(Exception exception) {
                ((cmf) ((cmf) logger.warning()).g(exception)).o("Request canceled");
                cancelRequest(connection.a);
            }
        };
        // A sender that goes away after the answer (an accepted Ask) is cancelled too.
        connection.listenForClose(response.response);
    }
}
