/* Stands in for Mug's Substring.suffix(literal) under the name AttachmentHelper gives it (csi). */
package unnamed;

public final class LiteralMatcher extends csf {
    public LiteralMatcher(String literal) {
        super(literal, true);
    }
}
