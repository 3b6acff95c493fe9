/*
 * Stands in for Guava's Futures.immediateFuture under its short name y, and for what the path-format match
 * (ShareAttachmentPreparer.isInFolder) calls under the same name: Mug's Substring.first (i) and Guava's
 * checkPositionIndex (j).
 */
package unnamed;

public final class cpr {
    private cpr() {}

    public static cvo y(Object value) {
        return ctl.settable(value, null);
    }

    /** Substring.first(literal): the first occurrence at or after the start. */
    public static csf i(String literal) {
        return new csf(literal, false);
    }

    /** checkPositionIndex(index, input.length()). */
    public static int j(int index, String input) {
        if (index < 0 || index > input.length()) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be within 0 and " + input.length());
        }
        return index;
    }
}
