package unnamed;

import com.dd.plist.BinaryPropertyListParser;
import com.dd.plist.NSArray;
import com.dd.plist.NSData;
import com.dd.plist.NSDictionary;
import com.dd.plist.NSNumber;
import com.dd.plist.NSObject;
import com.dd.plist.NSString;
import com.dd.plist.PropertyListFormatException;

import java.io.IOException;
import java.util.Map;

/**
 * A property-list value: the app's form of dd-plist's NSObject. Binary property lists are read
 * and written by dd-plist, which these values are converted to and from (BinaryPlistWriter,
 * parse).
 */
public abstract class PlistValue implements ado, SerializableMessage {

    // The argument has no use; PlistNull passes 0, and so do the other values.
    PlistValue(int type) {
    }

    /**
     * dd-plist's form of this value. dd-plist keeps its NSNull to itself and hands a null out as
     * Java null, so PlistNull, which does not override this, becomes null.
     */
    NSObject toNSObject() {
        return null;
    }

    /**
     * The app's form of a dd-plist value; a null becomes PlistNull.INSTANCE. Dictionaries and data
     * get the most derived classes, so a parsed value fits every name its readers cast it to.
     */
    static PlistValue of(NSObject value) {
        if (value instanceof NSDictionary) {
            PlistDict dict = new Dictionary();
            for (Map.Entry<String, NSObject> entry : ((NSDictionary) value).entrySet()) {
                dict.g(entry.getKey(), of(entry.getValue()));
            }
            return dict;
        }
        if (value instanceof NSArray) {
            NSObject[] elements = ((NSArray) value).getArray();
            PlistValue[] items = new PlistValue[elements.length];
            for (int i = 0; i < elements.length; i++) {
                items[i] = of(elements[i]);
            }
            return new PlistArray(items);
        }
        if (value instanceof NSNumber) {
            return new PlistNumber((NSNumber) value);
        }
        if (value instanceof NSData) {
            return new PropertyListData(((NSData) value).bytes());
        }
        if (value instanceof NSString) {
            return new PlistString(((NSString) value).getContent());
        }
        if (value == null) {
            return PlistNull.INSTANCE;
        }
        // Dates, sets and UIDs are read by no caller; they keep their text form.
        return new PlistString(value.toString());
    }

    /** Parses a binary property list (bplist00). */
    public static PlistValue parse(byte[] bytes) throws IOException {
        try {
            return of(BinaryPropertyListParser.parse(bytes));
        } catch (PropertyListFormatException | RuntimeException e) {
            throw new IOException("Invalid binary property list", e);
        }
    }

    @Override
    public String n() {
        return toNSObject().toXMLPropertyList();
    }

    /** The text form under the name the Ask request's debug log calls. */
    public String k() {
        return n();
    }

    public PlistValue identity() {
        return this;
    }

    @Override
    public Object clone() {
        return identity();
    }

    public int compareTo(Object o) {
        return toNSObject().compareTo(((PlistValue) o).toNSObject());
    }

    // dd-plist keeps its per-object writers (toASCII, toXML, toBinary) package-private, so a value
    // has these forms only where they are fixed, as in PlistNull. Whole property lists are written
    // by BinaryPlistWriter.write through dd-plist.
    public void appendAscii(StringBuilder stringBuilder, int indent) {
        throw new UnsupportedOperationException();
    }

    public void appendAsciiNested(StringBuilder stringBuilder, int indent) {
        throw new UnsupportedOperationException();
    }

    public void appendXml(StringBuilder stringBuilder, int indent) {
        throw new UnsupportedOperationException();
    }

    public void writeTo(BinaryPlistWriter out) throws IOException {
        throw new UnsupportedOperationException();
    }
}
