package unnamed;

/** Stands in for Dagger's empty set factory (the first build's {@link SetProvider#EMPTY}). */
public final class czb {
    public static final Provider a = SetProvider.EMPTY;

    private czb() {
    }
}
