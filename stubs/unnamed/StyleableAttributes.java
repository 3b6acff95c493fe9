/* Stands in for AndroidX appcompat's styleable array of the edit-text attributes as ViewHelper names it ({@link Styleables}). */
package unnamed;

public final class StyleableAttributes {
    public static final int[] attrs = Styleables.editTextAttrs;
}
