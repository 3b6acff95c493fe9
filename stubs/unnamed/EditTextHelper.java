/* Stands in for AndroidX emoji2's EmojiEditTextHelper as ViewHelper names it: the edit text and its text-watcher flags. */
package unnamed;

import android.widget.EditText;

public final class EditTextHelper {
    public final EditText view;
    public final TextFlags flags = new TextFlags();

    public EditTextHelper(EditText view) {
        this.view = view;
    }
}
