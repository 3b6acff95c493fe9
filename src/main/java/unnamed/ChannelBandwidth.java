/*
 * Channel widths from 20 to 320 MHz, mapped to numbers 0 to 4; INVALID and UNRECOGNIZED both store
 * -1.
 */
package unnamed;

public enum ChannelBandwidth implements NumberedEnum {
    CHANNEL_BANDWIDTH_MHZ20(0),
    CHANNEL_BANDWIDTH_MHZ40(1),
    CHANNEL_BANDWIDTH_MHZ80(2),
    CHANNEL_BANDWIDTH_MHZ160(3),
    CHANNEL_BANDWIDTH_MHZ320(4),
    CHANNEL_BANDWIDTH_INVALID(-1),
    UNRECOGNIZED(-1);

    private final int value;

    ChannelBandwidth(int value) {
        this.value = value;
    }

    @Override // unnamed.NumberedEnum
    public final int getNumber() {
        // UNRECOGNIZED reports ProtoEnums.unrecognizedNumber() in place of its stored -1, but
        // toString still prints -1.
        if (this == UNRECOGNIZED) {
            return ProtoEnums.unrecognizedNumber();
        }
        return this.value;
    }

    @Override // java.lang.Enum
    public final String toString() {
        return Integer.toString(this.value);
    }
}
