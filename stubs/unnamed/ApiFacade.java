/* Stands in for Play services' GoogleApi and the sharing host behind it: registering a listener records the
 * provider binder its register call carries (the host then holds it, as it would bind it), unregistering drops
 * the registration of that listener. The record is the process's, as the host is one. */
package unnamed;

import android.content.Context;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class ApiFacade implements ApiClient {
    private static final Map<Object, IBinder> registered = new LinkedHashMap<>();

    public final Context context;
    public final FlagIdentifier api;
    public final Object options;

    protected ApiFacade(Context context, FlagIdentifier api, Object options, ApiSettings settings) {
        this.context = context;
        this.api = api;
        this.options = options;
    }

    @Override
    public void registerListener(FlagIdentifier registration) {
        synchronized (registered) {
            registered.put(registration.listenerBinding.getListenerKey(), registration.registerCall.provider.asBinder());
        }
    }

    @Override
    public void unregisterListener(ListenerRef listenerRef) {
        synchronized (registered) {
            registered.remove(listenerRef);
        }
    }

    /** The provider binders registered with the host, in registration order. */
    public static List<IBinder> registeredProviders() {
        synchronized (registered) {
            return new ArrayList<>(registered.values());
        }
    }
}
