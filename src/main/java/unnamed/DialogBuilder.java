/*
 * Holds dialog settings as public fields. checkedItem starts at -1, enabled is always true, and a
 * LayoutInflater is fetched from the given Context.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

public final class DialogBuilder {
    public DialogInterface.OnClickListener onClickListener;
    public ListAdapter adapter;
    public final LayoutInflater inflater;
    public CharSequence message;
    public DialogInterface.OnKeyListener onKeyListener;
    public boolean cancelable;
    public View customView;
    public Drawable icon;
    public int checkedItem;
    public final boolean enabled;
    public final Context context;

    public DialogBuilder(Context context) {
        this.checkedItem = -1;
        this.context = context;
        this.enabled = true;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE, so the service
        // returned is a LayoutInflater and the cast holds.
        Object obj = context.getSystemService("layout_inflater");
        this.inflater = (LayoutInflater) obj;
    }
}
