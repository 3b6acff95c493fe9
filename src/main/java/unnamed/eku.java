package unnamed;

/** An OkHttp URL under the name the sending code gives it. */
public final class eku extends HttpUrl {
    public eku(okhttp3.HttpUrl url) {
        super(url);
    }
}
