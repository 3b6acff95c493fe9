/* Stands in for Mug's StringFormat.parse's last step under the name AttachmentHelper gives it (css). */
package unnamed;

public final class MatchFunction extends css {
    public MatchFunction(csk mapper) {
        super(mapper);
    }
}
