/* Stands in for Mug's Substring.Match: b is where it starts in the input; its text is toString. */
package unnamed;

public final class csb {
    private final String input;
    public final int b;
    private final int length;

    csb(String input, int start, int length) {
        this.input = input;
        this.b = start;
        this.length = length;
    }

    public int length() {
        return length;
    }

    @Override
    public String toString() {
        return input.substring(b, b + length);
    }
}
