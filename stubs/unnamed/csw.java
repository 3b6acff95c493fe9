/*
 * Stands in for Mug's StringFormat: the format split at its {placeholders}: a the literal fragments (one more
 * than the placeholders), b whether each placeholder captures ({...} does not), c how many capture.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class csw {
    public final List<String> a = new ArrayList<>();
    public final boolean[] b;
    public final int c;
    private final String format;

    public csw(String format) {
        this.format = format;
        List<Boolean> capturing = new ArrayList<>();
        int start = 0;
        int open;
        while ((open = format.indexOf('{', start)) >= 0) {
            int close = format.indexOf('}', open);
            a.add(format.substring(start, open));
            capturing.add(!format.substring(open + 1, close).equals("..."));
            start = close + 1;
        }
        a.add(format.substring(start));
        b = new boolean[capturing.size()];
        int count = 0;
        for (int i = 0; i < b.length; i++) {
            b[i] = capturing.get(i);
            count += b[i] ? 1 : 0;
        }
        c = count;
    }

    /** How many placeholders. */
    public int a() {
        return a.size() - 1;
    }

    @Override
    public String toString() {
        return format;
    }
}
