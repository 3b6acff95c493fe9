package unnamed;

/**
 * Stands in for the metrics library's switching supplier of {@link AppComponent}'s slots: the index picks
 * the metric. 17 and 3 are counters ({@link bpq}); the others are event metrics ({@link bpn}).
 */
public final class blh implements cio {
    private final AppComponent owner;
    private final int index;

    public blh(AppComponent owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public Object bK() {
        return index == 17 || index == 3 ? new bpq() : new bpn();
    }
}
