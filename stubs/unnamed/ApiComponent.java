/* Stands in for Play services' Api.AbstractClientBuilder and Api.ClientKey under one name; only a builder
 * builds clients. */
package unnamed;

import android.content.Context;
import android.os.Looper;

public class ApiComponent {
    public ApiComponent(Object first, Object second) {
    }

    public ApiComponent(Object first, Object second, Object third) {
    }

    public ApiClient buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options,
                                 ConnectionCallback connectionCallback, ConnectionFailureListener connectionFailureListener) {
        throw new UnsupportedOperationException("an API key builds no client");
    }
}
