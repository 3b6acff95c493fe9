/* Stands in for Mug's Substring.Match: b is where it starts in the input; its text is toString. */
package unnamed;

public final class csb extends TextMatch {
    private final String input;
    public final int b;
    private final int length;

    csb(String input, int start, int length) {
        super(start);
        this.input = input;
        this.b = start;
        this.length = length;
    }

    @Override
    public int length() {
        return length;
    }

    @Override
    public String toString() {
        return input.substring(b, b + length);
    }
}
