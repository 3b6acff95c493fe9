package unnamed;

/** The open modes of {@link ContentStreamMode} under the name the send side uses. */
public final class UriOpenMode {
  public static final ContentStreamMode DEFAULT = ContentStreamMode.DEFAULT;

  private UriOpenMode() {}
}
