/*
 * Holds an alert dialog's state: layout ids resolved once from the theme at construction, the
 * views bound to the dialog window, and list selection fields. setTitle keeps the stored title,
 * the title view and the window title in step, while the static helpers adjust a button's layout
 * and pick the container for a custom view.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

public final class AlertController {
    public final DialogWrapper dialog;
    public final Window window;
    public final Context context;
    public final Handler handler;
    private final boolean initialized;
    public final int dialogLayoutId;
    public final int listLayoutId;
    public final int buttonLayoutId;
    public final int listItemLayoutId;
    public final int iconId;
    public final boolean centerButtons;
    public CharSequence title;
    public Drawable icon;
    public ListView listView;
    public View customView;
    public NestedScrollView scrollView;
    Button buttonPositive;
    Button buttonNegative;
    Button buttonNeutral;
    public ImageView iconView;
    public TextView titleView;
    public TextView messageView;
    public int checkedItem = 0;
    public int selectedPosition = -1;
    public ListAdapter adapter;
    public final View.OnClickListener buttonHandler = new ButtonClickListener(this, 1);

    public AlertController(Context context, DialogWrapper dialog, Window window) {
        this.initialized = false;
        this.context = context;
        this.dialog = dialog;
        this.window = window;
        this.handler = new AlertHandler(dialog);
        // A null attribute set means every value comes from the theme's default style; the indices
        // below are positions in the ALERT_DIALOG array, and getResourceId yields 0 for any entry
        // left unset.
        TypedArray attributes = this.context.obtainStyledAttributes(null, AlertAttrs.ALERT_DIALOG, 2130968618, 0);
        this.dialogLayoutId = attributes.getResourceId(0, 0);
        this.listLayoutId = attributes.getResourceId(2, 0);
        this.buttonLayoutId = attributes.getResourceId(4, 0);
        attributes.getResourceId(5, 0);
        this.listItemLayoutId = attributes.getResourceId(7, 0);
        this.iconId = attributes.getResourceId(3, 0);
        // Buttons are centered unless the style sets this entry to false.
        this.centerButtons = attributes.getBoolean(6, true);
        attributes.getDimensionPixelSize(1, 0);
        // Recycling must follow the last read, since a recycled TypedArray can no longer be
        // queried.
        attributes.recycle();
        dialog.getActionBar().setDisplayOption(1);
    }

    /**
     * The cast requires a LinearLayout parent, or it throws ClassCastException; weight 0.5 gives
     * the button half a share of the row's spare space.
     */
    public static final void centerButton(Button button) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) button.getLayoutParams();
        params.gravity = 1;
        params.weight = 0.5f;
        button.setLayoutParams(params);
    }

    public final void setTitle(CharSequence value) {
        this.title = value;
        // The title view is null until the views are bound, so then only the field and the window
        // title change.
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText(value);
        }
        this.window.setTitle(value);
    }

    /**
     * A given spacer becomes the container and the custom panel is detached from any ViewGroup
     * parent; otherwise the panel itself is used. A ViewStub is inflated first, and the result
     * must be a ViewGroup.
     */
    public static final ViewGroup inflateCustomView(View spacer, View customPanel) {
        if (spacer != null) {
            if (customPanel != null) {
                ViewParent parent = customPanel.getParent();
                Object obj = parent;
                if (!(obj instanceof ViewGroup)) {
                    obj = null;
                }
                ViewGroup viewGroup = (ViewGroup) obj;
                if (viewGroup != null) {
                    viewGroup.removeView(customPanel);
                }
            }
            return (ViewGroup) (spacer instanceof ViewStub ? ((ViewStub) spacer).inflate() : spacer);
        } else if (customPanel instanceof ViewStub) {
            return (ViewGroup) ((ViewStub) customPanel).inflate();
        } else {
            return (ViewGroup) customPanel;
        }
    }
}
