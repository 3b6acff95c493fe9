/*
 * Builds a new ViewWrapper on every a() call from whatever djz.b derives from the dkf given at
 * construction.
 */
package unnamed;

public final class ClientProvider implements dka {
    private final dkf source;

    public ClientProvider(dkf provider) {
        this.source = provider;
    }

    @Override
    public final ViewWrapper a() {
        djm settingsProvider = djz.b(this.source);
        return new ViewWrapper(settingsProvider);
    }
}
