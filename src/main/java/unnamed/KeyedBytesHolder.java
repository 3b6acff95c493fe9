package unnamed;

/** The flag service's stored values of one package; the stand-in service stores none. */
public final class KeyedBytesHolder {
}
