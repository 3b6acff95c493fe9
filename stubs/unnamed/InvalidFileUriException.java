/* Stands in for the file-storage library's MalformedUriException: a URI that does not name a plain file. */
package unnamed;

import java.io.IOException;

public final class InvalidFileUriException extends IOException {
    public InvalidFileUriException(String message) {
        super(message);
    }
}
