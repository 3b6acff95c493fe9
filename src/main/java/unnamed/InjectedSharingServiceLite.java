/*
 * Performs the same one-time injection for ExternalSharingServiceLite. The first onCreate gets the
 * component through f, which builds its djp lazily, then sets providerLazy and settings before
 * calling the base onCreate.
 */
package unnamed;

import com.google.android.mosey.ExternalSharingServiceLite;

public abstract class InjectedSharingServiceLite extends apm implements dju {
    private volatile djp componentManager = null;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public final Object f() {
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
        // A second onCreate skips injection. This object must be an ExternalSharingServiceLite and
        // the component a SharingServiceComponent, or the casts throw ClassCastException.
        if (!this.injected) {
            this.injected = true;
            Object generatedComponent = f();
            ExternalSharingServiceLite externalSharingServiceLite = (ExternalSharingServiceLite) this;
            SharingServiceComponent sharingServiceComponent = (SharingServiceComponent) generatedComponent;
            externalSharingServiceLite.providerLazy = djz.b(sharingServiceComponent.taskProvider);
            externalSharingServiceLite.settings = (dqh) sharingServiceComponent.parent.lowPowerContextProvider.a();
        }
        super.onCreate();
    }
}
