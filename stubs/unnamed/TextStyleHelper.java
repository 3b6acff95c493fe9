/* Stands in for AndroidX emoji2's EmojiCompat.get() as ViewHelper names it: no instance is configured in this app. */
package unnamed;

public final class TextStyleHelper {
    public static void apply() {
        throw new IllegalStateException("EmojiCompat is not initialized");
    }
}
