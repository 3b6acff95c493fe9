/*
 * Holds a byte array as a plist data value and becomes dd-plist's NSData when the dictionary tree
 * is converted.
 */
package unnamed;

import com.dd.plist.NSData;

/** Property-list data (dd-plist's NSData). */
public class adh extends PlistValue {
    public final byte[] a;

    public adh(byte[] bytes) {
        super(0);
        this.a = bytes;
    }

    @Override
    NSData toNSObject() {
        return new NSData(this.a);
    }
}
