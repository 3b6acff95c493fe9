/* Stands in for AppCompat's ForwardingListener: a view's touch listener that opens a popup and forwards drags into it. */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public abstract class TouchListenerBase implements View.OnTouchListener {
    public final View view;

    public TouchListenerBase(View view) {
        this.view = view;
    }

    public abstract MenuPopup getPopupMenu();

    public boolean onOpen() {
        return false;
    }

    public boolean onLongPress() {
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
