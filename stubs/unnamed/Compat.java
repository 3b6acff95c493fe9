/* Stands in for AndroidX emoji2's EmojiCompat.get(): no instance is configured in this app. */
package unnamed;

public final class Compat {
    public static Compat getInstance() {
        throw new IllegalStateException("EmojiCompat is not initialized");
    }
}
