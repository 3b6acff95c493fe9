/*
 * Builds the connection object for the sharing API that NearbySharingClient registers. It passes
 * the context, looper, both callbacks and the settings on to NearbySharingClientImpl.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

final class NearbySharingClientBuilder extends ApiComponent {
    public NearbySharingClientBuilder() {
        super(null, null, null);
    }

    @Override
    public final ApiClient buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options,
                                       ConnectionCallback connectionCallback,
                                       ConnectionFailureListener connectionFailureListener) {
        // If options is not a SharingOptions, this cast throws ClassCastException. A null options
        // passes through.
        return new NearbySharingClientImpl(context, looper, connectionCallback, connectionFailureListener,
                clientSettings, (SharingOptions) options);
    }
}
