/*
 * Factory that the sharing API registry uses to build SharingClientImpl connections.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

final class SharingClientBuilder extends ClientBuilder {
    public SharingClientBuilder() {
        super(null, null);
    }

    @Override
    public final ApiClient createClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        // The options object is cast to ZeroPairValue, so passing any other non-null type throws
        // ClassCastException.
        return new SharingClientImpl(context, looper, connectionCallbacks, connectionFailedListener, clientSettings, (ZeroPairValue) obj);
    }
}
