/*
 * Collects file-attachment settings through public fields, then checks the size bounds and turns
 * them into a FileAttachment. The id given to the constructor is fixed, and everything else can be
 * set before build.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.nearby.sharing.FileAttachment;

public final class FileAttachmentBuilder extends ExecutorHolder {
  public int type = 0;
  private final String parentId;
  public long size;
  public long offset;
  public long existingSize;
  public long totalBytes;
  public boolean isDirectory = false;
  public Uri uri;
  public String mimeType = "application/octet-stream";
  public String fileName;

  public FileAttachmentBuilder(String uri) {
    super(null);
    this.parentId = uri;
  }

  public final FileAttachment build() {
    // Together these checks require size > 0 and 0 <= existingSize <= size. Size 100 with
    // existingSize 100 passes, while existingSize 101 or size 0 is rejected before any attachment
    // is made.
    Checks.checkArgument(size > 0, "Attachment size must be a positive value.");
    Checks.checkArgument(existingSize >= 0, "Receiver side existing file size must be a non negative value.");
    Checks.checkArgument(existingSize <= size, "Existing file size cannot be greater than entire attachment size.");
    // Each build passes a fresh empty Bundle, so attachments built from the same builder never
    // share extras.
    return new FileAttachment(
            parentId,
            type,
            size,
            uri,
            new Bundle(),
            mimeType,
            offset,
            fileName, existingSize,
            totalBytes,
            isDirectory);
  }
}
