package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stands in for a Streamz event metric of the app's metrics: keeps the values in memory by field values; nothing is sent. */
public final class bpn {
    public final Map<List<Object>, List<Long>> values = new ConcurrentHashMap<>();

    /** Records one value for these field values. */
    public void b(long value, Object[] fields) {
        values.computeIfAbsent(Arrays.asList(fields), key -> new CopyOnWriteArrayList<>()).add(value);
    }
}
