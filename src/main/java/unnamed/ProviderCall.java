package unnamed;

/**
 * One step of the provider's registration with the sharing host: kind 4 registers the provider binder, kind 5
 * unregisters it. The host's client API reads the provider it carries and runs the unregister step.
 */
public final class ProviderCall {
    public final ExternalSharingProviderImpl provider;
    public final int kind;

    public ProviderCall(ExternalSharingProviderImpl provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    /** The unregister step lets the provider go: later calls on its binder answer 16 (client gone). */
    public void run() {
        if (kind == 5) {
            provider.disconnect();
        }
    }
}
