package unnamed;

/** Constants of this build. */
public final class BuildConstants {
    public static final String version = "1.0";

    private BuildConstants() {
    }
}
