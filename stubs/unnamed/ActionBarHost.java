/* Stands in for AppCompat's ToolbarActionBar: its toolbar and the window callback it reports panels to. */
package unnamed;

import android.view.Window;

public class ActionBarHost {
    public android.widget.Toolbar toolbar;
    public Window.Callback windowCallback;
}
