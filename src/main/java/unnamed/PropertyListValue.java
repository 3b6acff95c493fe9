package unnamed;

/** A property-list value under generation B's name; PlistValue carries it. */
public interface PropertyListValue {
    /** The value as an XML property list, for logs. */
    String n();
}
