package unnamed;

/**
 * A property-list value as the send side names it (dd-plist's NSObject). PlistValue carries it.
 */
public interface ado extends EncodableMessage, PropertyListValue {
}
