/* Stands in for AndroidX appcompat's R.styleable.AlertDialog. The app declares none of its eight attributes (nothing builds an AlertController), so the array is empty. */
package unnamed;

public final class AlertAttrs {
    public static final int[] ALERT_DIALOG = new int[0];
}
