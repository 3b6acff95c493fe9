package unnamed;

import java.io.File;

/**
 * An entry of ExpiringFileProvider's map, under the name the provider reads it by. The entry is
 * one record: FileMetadata holds its fields, ExpiringFileEntry is the name it is created under.
 */
public class ExpiringFile extends FileMetadata {
    public ExpiringFile(File file, String displayName, String mimeType, long expirationTimestamp) {
        super(file, displayName, mimeType, expirationTimestamp);
    }
}
