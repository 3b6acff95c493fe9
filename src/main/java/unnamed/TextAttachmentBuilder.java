package unnamed;

public final class TextAttachmentBuilder extends ExecutorHolder {
  public final String text;
  public long offset;
  /** GMS TextAttachment.Builder's other settings, as the receive side and the text reader set them. */
  public int type;
  public long size;
  public long timestamp;
  public String uri;
  public String fileName;

  /**
   * The text is fixed at construction; the other settings are set after.
   */
  public TextAttachmentBuilder(String text) {
    super(null);
    this.text = text;
  }

  /** The attachment: its text and type (the host's stand-in carries those two). */
  public final com.google.android.gms.nearby.sharing.TextAttachment build() {
    return new com.google.android.gms.nearby.sharing.TextAttachment(text, type);
  }
}
