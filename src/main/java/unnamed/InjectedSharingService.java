/*
 * Injects an ExternalSharingService once, before the base onCreate runs. f lazily creates a djp
 * around this service and returns its component. onCreate then takes providerLazy from that
 * component's taskProvider and settings from its parent's lowPowerContextProvider.
 */
package unnamed;

import com.google.android.mosey.ExternalSharingService;

public abstract class InjectedSharingService extends apm implements dju {
    private volatile djp componentManager = null;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public final Object f() {
        // Double-checked locking on the volatile field and componentLock keeps f from creating
        // more than one djp, even when it is called from several threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new djp(this);
                }
            }
        }
        return this.componentManager.f();
    }

    @Override
    public final void onCreate() {
        if (!this.injected) {
            this.injected = true;
            Object generatedComponent = f();
            ExternalSharingService externalSharingService = (ExternalSharingService) this;
            SharingServiceComponent sharingServiceComponent = (SharingServiceComponent) generatedComponent;
            externalSharingService.providerLazy = djz.b(sharingServiceComponent.taskProvider);
            externalSharingService.settings = (dqh) sharingServiceComponent.parent.lowPowerContextProvider.a();
        }
        super.onCreate();
    }
}
