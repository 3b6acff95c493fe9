/* Stands in for AndroidX appcompat's styleable array of the edit-text attributes that emoji2 reads (index 14: emojiCompatEnabled); the app declares none of them. */
package unnamed;

public final class Styleables {
    public static final int[] editTextAttrs = new int[0];
}
