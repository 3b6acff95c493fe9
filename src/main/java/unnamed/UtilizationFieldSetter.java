/*
 * Writes a channel bandwidth's number into the ChannelSettings in the builder's b field, calling
 * builder.l() before the write.
 */
package unnamed;

public final class UtilizationFieldSetter {
  public static final void setUtilization(ChannelBandwidth channelBandwidth, MessageBuilder builder) {
    builder.l();
    ChannelSettings settings = (ChannelSettings) builder.b;
    czz converter = ChannelSettings.converter;
    settings.bandwidth = channelBandwidth.a();
  }

  public static final ShareAttachmentPreparer DEFAULT_INSTANCE = new ShareAttachmentPreparer(0);
}
