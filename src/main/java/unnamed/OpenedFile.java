/*
 * Pairs a file with the output stream written to it, as an immutable value compared by both
 * fields. The componentN methods let destructuring callers read the pair, and equals and hashCode
 * agree, so two instances holding equal file and stream are interchangeable as keys.
 */
package unnamed;

import java.io.File;
import java.io.OutputStream;

public final class OpenedFile {
    private final File file;
    private final OutputStream outputStream;

    public OpenedFile(File file, OutputStream outputStream) {
        this.file = file;
        this.outputStream = outputStream;
    }

    public final File getFile() {
        return this.file;
    }

    public final OutputStream getOutputStream() {
        return this.outputStream;
    }

    /** getFile, as a destructuring caller (the archive extractor) reads it. */
    public final File component1() {
        return getFile();
    }

    /** getOutputStream, as a destructuring caller reads it. */
    public final OutputStream component2() {
        return getOutputStream();
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance is equal at once, before any field comparison.
        if (this != obj) {
            if (!(obj instanceof OpenedFile)) {
                return false;
            }
            OpenedFile openedFile = (OpenedFile) obj;
            if (!ObjectChecks.equal(this.file, openedFile.file) || !ObjectChecks.equal(this.outputStream, openedFile.outputStream)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixing with 31 makes swapped or differing fields hash apart, and equal pairs, as equals
        // defines them, hash the same.
        return this.file.hashCode() * 31 + this.outputStream.hashCode();
    }

    @Override
    public final String toString() {
        return "OpenedFile(file=" + this.file + ", outputStream=" + this.outputStream + ")";
    }
}
