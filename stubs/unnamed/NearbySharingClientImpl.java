/* Stands in for Play services' client of the nearby sharing service (built by the API's client builder; the
 * host stand-in ({@link ApiFacade}) needs no connection). */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class NearbySharingClientImpl implements ApiClient {
    public final Context context;
    public final SharingOptions options;

    public NearbySharingClientImpl(Context context, Looper looper, ConnectionCallback connectionCallback,
                                   ConnectionFailureListener connectionFailureListener, ClientSettings clientSettings, SharingOptions options) {
        this.context = context;
        this.options = options;
    }
}
