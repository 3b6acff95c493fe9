/* Stands in for a merged function of the app's future chain, by kind: 6 gives the value it holds, 13 rethrows the
 * exception it holds (the fallback that keeps an IOException's original cause). */
package unnamed;

public final class bcr {
    private final Object value;
    private final int kind;

    public bcr(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    public Object apply(Object input) throws Exception {
        if (kind == 13) {
            throw (Exception) value;
        }
        return value;
    }
}
