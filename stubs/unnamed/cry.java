/* Stands in for Mug's Substring.before(pattern): from the start index up to where the pattern matches. */
package unnamed;

public class cry extends csf {
    private final csf pattern;

    public cry(csf pattern) {
        super("", false);
        this.pattern = pattern;
    }

    @Override
    public csb a(String input, int from) {
        csb end = pattern.a(input, from);
        return end == null ? null : new csb(input, from, end.b - from);
    }
}
