package unnamed;

import com.dd.plist.NSNumber;

/** A property-list number or boolean (dd-plist's NSNumber). */
public final class PlistNumber extends PlistValue {
    private final NSNumber number;

    PlistNumber(NSNumber number) {
        super(0);
        this.number = number;
    }

    /** From a Boolean or other Number, as dd-plist's NSObject.fromJavaObject takes them. */
    PlistNumber(Object value) {
        this((NSNumber) NSNumber.fromJavaObject(value));
    }

    public long value() {
        return this.number.longValue();
    }

    @Override
    NSNumber toNSObject() {
        return this.number;
    }

    @Override
    public String toString() {
        return this.number.toString();
    }
}
