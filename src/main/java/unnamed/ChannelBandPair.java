/*
 * Immutable pair of a band and a channel number compared by value, so two pairs are equal only
 * when both ints match. hashCode is band*31+channel, so band 2 with channel 36 gives 98, and the
 * text form lists both fields.
 */
package unnamed;

public final class ChannelBandPair {
    public final int band;
    public final int channel;

    public ChannelBandPair(int band, int channel) {
        this.band = band;
        this.channel = channel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelBandPair)) {
            return false;
        }
        ChannelBandPair channelBandPair = (ChannelBandPair) obj;
        if (this.band != channelBandPair.band) {
            return false;
        }
        return this.channel == channelBandPair.channel;
    }

    @Override
    public final int hashCode() {
        return (this.band * 31) + this.channel;
    }

    @Override
    public final String toString() {
        return "ChannelBandPair(band=" + this.band + ", channel=" + this.channel + ")";
    }
}
