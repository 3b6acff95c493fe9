/*
 * Client for the API registered as "Nearby.SHARING_API"; its SharingClientBuilder creates
 * SharingClientImpl instances, and construction always uses ApiSettings.DEFAULT.
 */
package unnamed;

import android.content.Context;

public final class SharingClient extends ClientBase implements SharingApi {
    private static final ApiRegistry API = new ApiRegistry("Nearby.SHARING_API", new SharingClientBuilder(), new ClientBuilder(null, null, null));

    public SharingClient(Context context, ZeroPairValue zeroPairValue) {
        super(context, API, zeroPairValue, ApiSettings.DEFAULT);
    }
}
