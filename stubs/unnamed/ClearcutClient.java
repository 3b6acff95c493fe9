/* Stands in for Play services' Phenotype/Clearcut client, built by the Phenotype API's client builder; it connects to nothing. */
package unnamed;

import android.content.Context;
import android.os.Looper;

public class ClearcutClient implements ApiClient {
    public final Context context;

    public ClearcutClient(Context context, Looper looper, ClientSettings settings, ConnectionCallbacks connectionCallbacks,
                          ConnectionFailedListener connectionFailedListener) {
        this.context = context;
    }
}
