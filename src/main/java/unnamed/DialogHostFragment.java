/*
 * Wraps a caller-supplied Dialog in a DialogFragment, passes cancel events to an optional
 * listener, and falls back to an empty AlertDialog when no dialog was set.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public final class DialogHostFragment extends DialogFragment {
    /**
     * Set by the caller before the fragment creates its dialog, and returned as is from
     * onCreateDialog.
     */
    public Dialog dialog;
    public DialogInterface.OnCancelListener cancelListener;
    private Dialog fallbackDialog;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // With no listener set, cancellation is simply ignored.
        if (this.cancelListener != null) {
            this.cancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        if (this.dialog == null) {
            // No dialog supplied: stop showing and hand back an empty placeholder dialog.
            this.setShowsDialog(false);
            // Built once and reused on later calls.
            if (this.fallbackDialog == null) {
                Activity activity = this.getActivity();
                StreamReader.checkNotNull(activity);

                this.fallbackDialog = new AlertDialog.Builder(activity).create();
            }
            return this.fallbackDialog;
        }
        return this.dialog;
    }
}
