package unnamed;

import okhttp3.OkHttpClient;

/** The HTTP client one transfer uses, under the name the send job gives it. */
public final class HttpCall extends eky {
    public HttpCall(OkHttpClient.Builder builder) {
        super(builder);
    }
}
