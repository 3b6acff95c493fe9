package unnamed;

import com.dd.plist.NSDictionary;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A property-list dictionary (dd-plist's NSDictionary) under the send side's name; PlistDict
 * extends it with the receive side's names.
 */
public class adl extends PlistValue {
    final Map<String, PlistValue> entries = new LinkedHashMap<>();

    public adl() {
        super(0);
    }

    /** Puts a Java value (string, boolean, number, byte[], collection or plist value); null puts nothing, as in dd-plist. */
    public void l(String key, Object value) {
        if (value != null) {
            this.entries.put(key, toPlist(value));
        }
    }

    public void g(String key, ado value) {
        l(key, value);
    }

    public PlistValue get(String key) {
        return this.entries.get(key);
    }

    static PlistValue toPlist(Object value) {
        if (value instanceof PlistValue) {
            return (PlistValue) value;
        }
        if (value instanceof String) {
            return new PlistString((String) value);
        }
        if (value instanceof byte[]) {
            return new adh((byte[]) value);
        }
        if (value instanceof Collection) {
            return new PlistArray(((Collection<?>) value).stream().map(adl::toPlist).toArray(PlistValue[]::new));
        }
        if (value == null) {
            return PlistNull.INSTANCE;
        }
        return new PlistNumber(value);
    }

    @Override
    NSDictionary toNSObject() {
        NSDictionary dict = new NSDictionary();
        this.entries.forEach((key, value) -> dict.put(key, value.toNSObject()));
        return dict;
    }
}
