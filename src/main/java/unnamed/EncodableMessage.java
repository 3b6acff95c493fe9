package unnamed;

/**
 * A property-list value as NsdSendProvider names it, written by MessageWriter. PlistValue carries it.
 */
public interface EncodableMessage {
}
