/* Stands in for AndroidX appcompat's AlertController button listener: a click asks the controller's handler to dismiss the dialog. */
package unnamed;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    private final AlertController controller;

    public ButtonClickListener(AlertController controller, int kind) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        controller.handler.obtainMessage(1).sendToTarget();
    }
}
