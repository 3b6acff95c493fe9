package unnamed;

import com.koushikdutta.async.http.server.AsyncHttpServerResponse;

/** AndroidAsync's AsyncHttpServerResponse: {@code e} sets the code, {@code f} sends a body, {@code g} ends. */
public final class diz implements HttpResponder {
    public final AsyncHttpServerResponse response;

    public diz(AsyncHttpServerResponse response) {
        this.response = response;
    }

    public diz e(int code) {
        response.code(code);
        return this;
    }

    public void f(String contentType, byte[] bytes) {
        response.send(contentType, bytes);
    }

    public void g() {
        response.end();
    }

    @Override
    public void setStatus(int status) {
        e(status);
    }

    @Override
    public void end() {
        g();
    }
}
