package unnamed;

import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.http.server.AsyncHttpServerRequest;
import com.koushikdutta.async.http.server.UnknownRequestBody;

/**
 * AndroidAsync's AsyncHttpServerRequestImpl read through fields: {@code r} the method, {@code f}
 * the path, {@code n} the headers, {@code o} the connection, {@code s} the body (an
 * {@link EmitterBody} when the server leaves the body to the handler). A callback stored in
 * {@code a} hears the end of the body before the server does.
 */
public final class diy extends dis implements diw {
    public final String r;
    public final RequestHeaders n;
    public final ClientSocket o;
    public final Object s;

    public diy(AsyncHttpServerRequest request) {
        this.r = request.getMethod();
        this.f = request.getPath();
        this.n = new RequestHeaders(request.getHeaders().getMultiMap());
        this.o = ClientSocket.of(request.getSocket());
        this.delegate = () -> request.getSocket().close();
        Object body = request.getBody();
        this.s = body instanceof UnknownRequestBody
                ? new EmitterBody(new DataSource(((UnknownRequestBody) body).getEmitter())) : body;
        CompletedCallback serverEnd = request.getEndCallback();
        request.setEndCallback(exception -> {
            if (a != null) {
                a.onCompleted(exception);
            }
            if (serverEnd != null) {
                serverEnd.onCompleted(exception);
            }
        });
    }
}
