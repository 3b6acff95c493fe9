package unnamed;

import com.dd.plist.NSString;

/** A property-list string (dd-plist's NSString); its text is toString(). */
public final class PlistString extends PlistValue {
    private final String text;

    public PlistString(String text) {
        super(0);
        this.text = text;
    }

    @Override
    NSString toNSObject() {
        return new NSString(this.text);
    }

    @Override
    public String toString() {
        return this.text;
    }
}
