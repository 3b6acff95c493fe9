/*
 * Writes single raw bytes to the stream it wraps, or, through the static write, serializes a
 * PlistValue as a binary plist.
 */
package unnamed;

import com.dd.plist.BinaryPropertyListWriter;

import java.io.IOException;
import java.io.OutputStream;

/** Writes binary property lists (bplist00) through dd-plist's BinaryPropertyListWriter. */
public class BinaryPlistWriter {
    final OutputStream out;

    public BinaryPlistWriter(OutputStream out) {
        this.out = out;
    }

    public void writeByte(int b) throws IOException {
        this.out.write(b);
    }

    /**
     * Any ado that is not a PlistValue fails the cast before anything is written.
     */
    public static void write(ado value, OutputStream out) throws IOException {
        BinaryPropertyListWriter.write(((PlistValue) value).toNSObject(), out);
    }
}
