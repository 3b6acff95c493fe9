/* Stands in for Mug's Substring.before(pattern) under the name AttachmentHelper gives it (cry). */
package unnamed;

public final class WrappingMatcher extends cry {
    public WrappingMatcher(TextMatcher pattern) {
        super((csf) pattern);
    }
}
