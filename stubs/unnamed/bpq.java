package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stands in for a Streamz counter of the app's metrics: counts in memory by its field values; nothing is sent. */
public final class bpq {
    public final Map<List<Object>, Long> counts = new ConcurrentHashMap<>();

    /** Adds one for these field values. */
    public void b(Object... fields) {
        counts.merge(Arrays.asList(fields), 1L, Long::sum);
    }
}
