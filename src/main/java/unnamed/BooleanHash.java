package unnamed;

/** The hash of a Boolean field in the generated hashCode of Kotlin data classes. */
public final class BooleanHash {
    private BooleanHash() {
    }

    public static int of(boolean value) {
        return Boolean.hashCode(value);
    }
}
