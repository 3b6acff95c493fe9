/* Stands in for AndroidX fragment's FragmentManager.isLoggingEnabled under the name ViewVisibility gives it ({@link FragmentManager#isLoggable}). */
package unnamed;

public final class DebugLog {
    public static boolean isEnabled(int level) {
        return FragmentManager.isLoggable(level);
    }
}
