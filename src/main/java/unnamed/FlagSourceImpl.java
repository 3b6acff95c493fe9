/*
 * Exposes one boolean, read from a provider that FlagRegistry.source creates once at class load,
 * with default false.
 */
package unnamed;

public final class FlagSourceImpl implements FlagSource2 {

    private static final ContextualProvider<Boolean> flag =
        FlagRegistry.source.createBooleanField("45807783", false);

    @Override
    public final boolean isEnabled() {
        return flag.get();
    }
}
