package unnamed;

/** Stands in for Guava's Preconditions: only checkNotNull, which ExternalSharingProviderImpl calls. */
public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
