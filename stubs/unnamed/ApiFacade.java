/* Stands in for Play services' GoogleApi and the sharing host behind it: registering a listener records the
 * provider binder its register call carries (the host then holds it, as it would bind it), unregistering drops
 * the registration of that listener and runs its unregister call. The record is the process's, as the host
 * is one. */
package unnamed;

import android.content.Context;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class ApiFacade implements ApiClient {
    private static final Map<Object, FlagIdentifier> registered = new LinkedHashMap<>();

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
            registered.put(registration.listenerBinding.getListenerKey(), registration);
        }
    }

    @Override
    public void unregisterListener(ListenerRef listenerRef) {
        FlagIdentifier registration;
        synchronized (registered) {
            registration = registered.remove(listenerRef);
        }
        if (registration != null) {
            registration.unregisterCall.run();
        }
    }

    /** The provider binders registered with the host, in registration order. */
    public static List<IBinder> registeredProviders() {
        List<IBinder> providers = new ArrayList<>();
        synchronized (registered) {
            for (FlagIdentifier registration : registered.values()) {
                providers.add(registration.registerCall.provider.asBinder());
            }
        }
        return providers;
    }
}
