/*
 * Resolves a Session once from the stored NameConfig and caches it. The config is then replaced
 * with Session.DEFAULT as a marker, so later get calls skip resolution and return the cached
 * session.
 */
package unnamed;

final class LazyHolder {

    private Session cached;
    private volatile NameConfig options;

    public LazyHolder(NameConfig nameConfig) {
        this.options = nameConfig;
    }

    public final Session get(Context2 context) {
        Checks.checkState(true);
        NameConfig current = this.options;
        NameConfig resolvedMarker = Session.DEFAULT;
        if (current != resolvedMarker) {
            this.cached = Session.registry.resolverFor(context, current).getSession(context);
            // The marker is written after cached, so the volatile write publishes the session to
            // threads that later read the marker.
            this.options = resolvedMarker;
        }
        return this.cached;
    }
}
