/* Stands in for Mug's Substring.Match under the name AttachmentHelper gives it (csb): where it starts, how long. */
package unnamed;

public abstract class TextMatch {
    public final int start;

    TextMatch(int start) {
        this.start = start;
    }

    public abstract int length();
}
