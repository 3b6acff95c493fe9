package unnamed;

/**
 * An OkHttp HttpUrl read through fields: {@code d} the host, {@code encodedPath} the path.
 * {@code h()} starts a builder for a derived URL.
 */
public class HttpUrl {
    /** OkHttp's HttpUrl.Builder: {@code a} appends a path segment, {@code b} builds. */
    public static final class Builder {
        private final okhttp3.HttpUrl.Builder builder;

        Builder(okhttp3.HttpUrl.Builder builder) {
            this.builder = builder;
        }

        public Builder a(String pathSegment) {
            builder.addPathSegment(pathSegment);
            return this;
        }

        public eku b() {
            return new eku(builder.build());
        }
    }

    public final okhttp3.HttpUrl url;
    public final String d;
    public final String encodedPath;

    public HttpUrl(okhttp3.HttpUrl url) {
        this.url = url;
        this.d = url.host();
        this.encodedPath = url.encodedPath();
    }

    public Builder h() {
        return new Builder(url.newBuilder());
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
