/*
 * Copies the method and wraps the URL, headers and body of an OkHttp request once, at
 * construction, so later reads are plain field accesses.
 */
package unnamed;

/** An OkHttp Request read through fields. */
public class Request {
    public final okhttp3.Request request;
    public final String method;
    public final HttpUrl url;
    public final Headers headers;
    public final RequestBody body;

    public Request(okhttp3.Request request) {
        this.request = request;
        this.method = request.method();
        this.url = new HttpUrl(request.url());
        this.headers = new Headers(request.headers());
        this.body = RequestBody.of(request.body());
    }
}
