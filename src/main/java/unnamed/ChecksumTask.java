package unnamed;

import com.google.android.mosey.ExternalSharingServiceLite;

/**
 * The lite service's binder, built lazily (kind 8: a LiteSharingProviderBinder over the service's provider,
 * running its calls in the service's lifecycle scope), and the lite binder's operations that carry no
 * arguments (kind 9 stopListening, 10 stopAdvertising, 11 shutdown, 12 stopDiscovery): each answers the
 * provider's code, stopListening (which has none) 0; kind 17 is MoseyNetworkRequest's network callback.
 */
public final class ChecksumTask implements DataSourceProvider {
    private final Object owner;
    private final int kind;

    public ChecksumTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        if (kind == 17) {
            // MoseyNetworkRequest's callback: each link's properties go to both link states, a lost link clears them.
            MoseyNetworkRequest request = (MoseyNetworkRequest) owner;
            return new android.net.ConnectivityManager.NetworkCallback() {
                @Override
                public void onLinkPropertiesChanged(android.net.Network network, android.net.LinkProperties properties) {
                    request.getPrimaryLinkStore().setValue(properties);
                    request.getSecondaryLinkStore().setValue(properties);
                }

                @Override
                public void onLost(android.net.Network network) {
                    request.getPrimaryLinkStore().setValue(null);
                    request.getSecondaryLinkStore().setValue(null);
                }
            };
        }
        if (kind == 8) {
            ExternalSharingServiceLite service = (ExternalSharingServiceLite) owner;
            return new LiteSharingProviderBinder(service.getProvider(), LifecycleScopes.getLifecycleScope(service));
        }
        SharingCallbacks callbacks = (SharingCallbacks) ((LiteSharingProviderBinder) owner).context.get();
        switch (kind) {
            case 9:
                callbacks.stopListening();
                return 0;
            case 10:
                return callbacks.stopAdvertising();
            case 11:
                return callbacks.shutdown();
            default:
                return callbacks.stopDiscovery();
        }
    }
}
