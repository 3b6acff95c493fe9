package unnamed;

/** Shared constants and checks of the proto runtime. */
public final class dad {
    public static final byte[] a = new byte[0];

    private dad() {
    }

    /** The number of an unrecognized enum value, which has none. */
    public static int b() {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
