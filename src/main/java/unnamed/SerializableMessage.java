package unnamed;

/** A property-list value as NsdDiscoveryManager names it, written by MessageWriter. PlistValue carries it. */
public interface SerializableMessage extends EncodableMessage {
}
