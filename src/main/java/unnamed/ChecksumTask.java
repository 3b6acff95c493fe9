package unnamed;

import com.google.android.mosey.ExternalSharingServiceLite;

/**
 * The lite service's binder, built lazily (kind 8: a LiteSharingProviderBinder over the service's provider,
 * running its calls in the service's lifecycle scope), and the lite binder's operations that carry no
 * arguments (kind 9 stopListening, 10 stopAdvertising, 11 shutdown, 12 stopDiscovery): each answers the
 * provider's code, stopListening (which has none) 0.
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
