package unnamed;

/** The containers the format probe tells apart. */
public enum ContainerFormat {
  MP4("MP4"),
  WEBP("WEBP");

  public final String displayName;

  ContainerFormat(String displayName) {
    this.displayName = displayName;
  }
}
