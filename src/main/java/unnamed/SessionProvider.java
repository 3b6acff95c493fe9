/*
 * Returns a new MetricsReporter on each call to a, built from cys.b applied to the stored cyy
 * source.
 */
package unnamed;

public final class SessionProvider implements cyt {

    private final cyy source;

    public SessionProvider(cyy source) {
        this.source = source;
    }

    @Override
    public final MetricsReporter a() {
        cyf lazy = cys.b(source);
        return new MetricsReporter(lazy);
    }
}
