/* Stands in for Mug's Substring.Pattern under the name AttachmentHelper gives it (csf): find is in(input, from). */
package unnamed;

public abstract class TextMatcher {
    public abstract TextMatch find(String input, int from);
}
