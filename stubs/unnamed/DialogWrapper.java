/* Stands in for AndroidX appcompat's AppCompatDialog as AlertController uses it: getActionBar() is its delegate, whose setDisplayOption(feature) requests a window feature. */
package unnamed;

import android.app.Dialog;

public class DialogWrapper {
    public final Dialog dialog;

    public DialogWrapper(Dialog dialog) {
        this.dialog = dialog;
    }

    public Delegate getActionBar() {
        return new Delegate();
    }

    /** Stands in for AppCompatDelegate. */
    public final class Delegate {
        public boolean setDisplayOption(int feature) {
            return dialog.requestWindowFeature(feature);
        }
    }
}
