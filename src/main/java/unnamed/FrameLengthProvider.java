package unnamed;

/**
 * The per-channel minimum exchange frame lengths from the flags ({@link CompatSupplier} kind 8 builds the
 * map under this class's logger).
 */
public final class FrameLengthProvider {
    public static final cmg logger = cmg.k("com/google/android/mosey/network/FrameLengthProvider");

    private FrameLengthProvider() {}
}
