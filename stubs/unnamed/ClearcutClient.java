/* Stands in for Play services' Phenotype/Clearcut client, built by the Phenotype API's client builder; it connects to nothing. */
package unnamed;

import android.content.Context;
import android.os.Looper;

public class ClearcutClient implements ApiClient, ClientHolder {
    public final Context context;
    private final ClearcutService service = new ClearcutService();

    public ClearcutClient(Context context, Looper looper, ClientSettings settings, ConnectionCallbacks connectionCallbacks,
                          ConnectionFailedListener connectionFailedListener) {
        this.context = context;
    }

    @Override
    public Object getService() {
        return service;
    }
}
