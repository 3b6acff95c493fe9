/*
 * Reads one long setting, default 5000L, through a provider created once at class load; a null
 * from it would throw at unboxing.
 */
package unnamed;

public final class TimeoutSourceImpl implements TimeoutSource {

    private static final ContextualProvider<Long> timeout =
        FlagRegistry.source.createLongField("45780717", 5000L);

    @Override
    public final long getTimeoutMs() {
        return timeout.get();
    }
}
