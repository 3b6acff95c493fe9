/* Stands in for AndroidX appcompat's AlertController.ButtonHandler: on the main looper, message 1 dismisses the dialog. */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class AlertHandler extends Handler {
    private final DialogWrapper dialog;

    public AlertHandler(DialogWrapper dialog) {
        super(Looper.getMainLooper());
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 1) {
            dialog.dialog.dismiss();
        }
    }
}
