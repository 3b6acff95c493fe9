/*
 * Service base that lazily creates its dependency component. On the first onCreate it fills the
 * subclass's providerLazy field from that component, before the inherited onCreate runs.
 */
package unnamed;

import com.google.android.mosey.ExternalSharingService;

public abstract class HiltInjectedService extends BaseService implements ComponentOwner {
    private volatile ServiceComponentHolder componentManager = null;
    private final Object lock = new Object();
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The component holder is created under a lock with a second check, and the volatile field
        // lets later calls skip locking.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentHolder(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        // The flag makes injection happen only once. The casts require the concrete service to be
        // an ExternalSharingService and the component to be a ServiceComponent, otherwise they
        // throw ClassCastException.
        if (!this.injected) {
            this.injected = true;
            Object component = generatedComponent();
            ((ExternalSharingService) this).providerLazy = MemoizedProviders.lazy(((ServiceComponent) component).handlerProvider);
        }
        super.onCreate();
    }
}
