/* Stands in for AndroidX appcompat's R.styleable: b is ActionBarLayout, {android:layout_gravity}. */
package unnamed;

public final class dh {
    public static final int[] b = {android.R.attr.layout_gravity};
}
