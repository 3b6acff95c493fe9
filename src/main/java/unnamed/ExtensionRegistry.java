package unnamed;

/** The proto extension registry, as some callers name it; no extensions are used. */
public final class ExtensionRegistry {
    public static final ExtensionRegistry EMPTY = new ExtensionRegistry();
    public static final ExtensionRegistry INSTANCE = EMPTY;

    private ExtensionRegistry() {
    }
}
