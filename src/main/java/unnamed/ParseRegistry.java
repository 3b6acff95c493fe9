package unnamed;

/** The proto extension registry, as some callers name it; no extensions are used. */
public final class ParseRegistry {
    public static final ParseRegistry EMPTY = new ParseRegistry();
}
