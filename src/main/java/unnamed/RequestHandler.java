package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;

/**
 * Serves a request whose body is a binary property list. The body is gathered as it arrives;
 * once it is complete it is decoded and handed to {@link #handle} with the sender's address and a
 * writer for the answer. A body that is not a dictionary is handed on as null.
 */
public abstract class RequestHandler implements djd {
    public abstract void handle(InetSocketAddress remoteAddress, PlistDict request, ResponseWriter response);

    /** Sees the connection and the response of each request before its body is read. */
    void onRequest(dfp connection, diz response) {
    }

    @Override
    public void a(diw request, diz response) {
        diy serverRequest = (diy) request;
        dfp connection = (dfp) ((dfv) serverRequest.o).b;
        onRequest(connection, response);
        DataChunk body = new DataChunk();
        ((EmitterBody) serverRequest.s).a.m((emitter, chunk) -> body.add(chunk));
        serverRequest.a = new CompletionCallback() {
            @Override
            public void onCompleted(Exception exception) {
                if (exception != null) {
                    ((cmf) ((cmf) ResponseLogging.logger.e()).g(exception)).o("Failed receiving request");
                    response.e(500).g();
                    return;
                }
                PlistValue value;
                try {
                    value = PlistValue.parse(body.getBytes());
                } catch (IOException e) {
                    value = null;
                }
                handle(connection.a, value instanceof PlistDict ? (PlistDict) value : null,
                        new HttpResponseCallback(response, 0));
            }
        };
    }
}
