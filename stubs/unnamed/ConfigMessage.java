/* Stands in for Clearcut's counter configuration message (the proto value of the CounterFlags); the code reads none of its fields, so it keeps its encoded bytes. */
package unnamed;

public final class ConfigMessage {
    public final cyv bytes;

    public ConfigMessage(cyv bytes) {
        this.bytes = bytes;
    }
}
