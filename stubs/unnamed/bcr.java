/* Stands in for a merged async function of the app's future chain, by kind: 13 fails with the exception it holds
 * (the fallback that keeps an IOException's original cause), any other gives the value it holds. */
package unnamed;

public final class bcr implements bcs {
    private final Object value;
    private final int kind;

    public bcr(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public cvo apply(Object input) {
        return kind == 13 ? new cvj((Throwable) value) : ctl.settable(value, null);
    }
}
