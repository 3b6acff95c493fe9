/* The path format AttachmentHelper.isFileInFolder matches an archive entry against: the same as csx (which see). */
package unnamed;

public final class FolderPathTemplate extends PlaceholderTemplate {
    public FolderPathTemplate() {
        super("{root}./{relative}");
    }
}
