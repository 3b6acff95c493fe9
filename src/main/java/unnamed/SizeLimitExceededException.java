/*
 * IOException with the fixed message "Size limit exceeded".
 */
package unnamed;

import java.io.IOException;

final class SizeLimitExceededException extends IOException {
    public SizeLimitExceededException() {
        super("Size limit exceeded");
    }
}
