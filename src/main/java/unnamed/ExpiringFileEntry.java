package unnamed;

import java.io.File;

/** The provider's entry under the name Companion.shareFile creates it by. */
public final class ExpiringFileEntry extends ExpiringFile {
    public ExpiringFileEntry(File file, String displayName, String mimeType, long expirationTimestamp) {
        super(file, displayName, mimeType, expirationTimestamp);
    }
}
