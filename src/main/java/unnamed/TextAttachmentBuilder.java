package unnamed;

public final class TextAttachmentBuilder extends ExecutorHolder {
  public final String text;
  public long offset;

  /**
   * The text is fixed at construction; only offset can change.
   */
  public TextAttachmentBuilder(String text) {
    super(null);
    this.text = text;
  }
}
