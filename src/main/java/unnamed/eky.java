package unnamed;

import okhttp3.OkHttpClient;

/** An OkHttpClient whose {@code a} makes a call of a request. */
public class eky extends OkHttpClient {
    public eky(OkHttpClient.Builder builder) {
        super(builder);
    }

    public emn a(Request request) {
        return new emn(newCall(request.request));
    }
}
