package unnamed;

/** OkHttp's Request.Builder: {@code c} sets the method and body, {@code a} a header. */
public final class ela extends okhttp3.Request.Builder {
    public ela c(String method, okhttp3.RequestBody body) {
        method(method, body);
        return this;
    }

    public ela a(String name, String value) {
        header(name, value);
        return this;
    }
}
