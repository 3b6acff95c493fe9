package unnamed;

import com.dd.plist.NSArray;

import java.util.Arrays;

/** A property-list array (dd-plist's NSArray). */
public final class PlistArray extends PlistValue {
    public final PlistValue[] items;

    public PlistArray(PlistValue... items) {
        super(0);
        // As in dd-plist, a null element is held as the shared PlistNull.
        this.items = (PlistValue[]) Arrays.stream(items).map(PlistNull::orNull).toArray(new PlistArrayFactory());
    }

    @Override
    NSArray toNSObject() {
        NSArray array = new NSArray(this.items.length);
        for (int i = 0; i < this.items.length; i++) {
            array.setValue(i, this.items[i].toNSObject());
        }
        return array;
    }
}
