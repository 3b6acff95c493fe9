package unnamed;

/** The companion object that ChunkedDeflaterOutputStream holds; it has no members of its own. */
public final class UriUtils {
}
