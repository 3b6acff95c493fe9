/* Stands in for AndroidX emoji2's EmojiTextWatcher state as ViewHelper names it: on or off. */
package unnamed;

public final class TextFlags {
    public boolean enabled = true;
}
