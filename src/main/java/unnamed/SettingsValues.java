package unnamed;

/** The settings flags; {@link SettingsFlags} reads the numbered ones. */
public interface SettingsValues {
    boolean isFlagA();

    boolean isFlagB();

    boolean isFlagC();

    boolean isFlagD();

    boolean isFlagE();

    boolean isFlagF();

    boolean isFlagG();

    boolean isFlagH();

    boolean isFlagI();

    boolean isFlagJ();

    // Settings the code reads under these names only; no default for them is in the code, so
    // each has the plainest value that lets the jobs run.

    /** On: received text files take the platform's charset detector, which reads UTF-8 beyond ASCII. */
    default boolean isEnabled() {
        return true;
    }

    default boolean isCumulativeCountEnabled() {
        return false;
    }

    default boolean isExtendedLimitEnabled() {
        return false;
    }

    default boolean isTextTypeResetEnabled() {
        return false;
    }

    default boolean useWifiStateChangedAction() {
        return false;
    }

    /** Received folders are kept as folders. */
    default boolean isFolderSupportEnabled() {
        return true;
    }

    default boolean isAppleLocationMetadataEnabled() {
        return false;
    }

    default boolean limitUploadBuffer() {
        return false;
    }
}
