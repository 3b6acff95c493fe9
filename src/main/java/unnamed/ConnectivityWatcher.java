package unnamed;

import android.content.Context;
import kotlinx.coroutines.CoroutineScope;

/** Made by the receive provider for its context and scope; nothing in the tree reads from it. */
public final class ConnectivityWatcher {
    public final Context context;
    public final CoroutineScope scope;

    public ConnectivityWatcher(Context context, CoroutineScope scope) {
        this.context = context;
        this.scope = scope;
    }
}
