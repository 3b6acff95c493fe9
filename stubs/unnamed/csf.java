/*
 * Stands in for Mug's Substring.Pattern as the path-format match names it: a literal found first from a
 * start index, or (csi) only as the input's suffix; cry matches what comes before one.
 */
package unnamed;

public class csf extends TextMatcher {
    final String literal;
    final boolean suffix;

    csf(String literal, boolean suffix) {
        this.literal = literal;
        this.suffix = suffix;
    }

    @Override
    public TextMatch find(String input, int from) {
        return a(input, from);
    }

    /** The match at or after from, or null. */
    public csb a(String input, int from) {
        int index = suffix ? input.length() - literal.length() : input.indexOf(literal, from);
        if (index < from || !input.startsWith(literal, index)) {
            return null;
        }
        return new csb(input, index, literal.length());
    }
}
