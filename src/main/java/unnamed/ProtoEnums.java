package unnamed;

/** Checks of proto enum values. */
public final class ProtoEnums {
    private ProtoEnums() {
    }

    /** The number of an unrecognized enum value, which has none. */
    public static int unrecognizedNumber() {
        return dad.b();
    }
}
