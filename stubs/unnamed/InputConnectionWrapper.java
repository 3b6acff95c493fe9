/* Stands in for AndroidX emoji2's EmojiInputConnection: hands every call on to the wrapped connection. */
package unnamed;

import android.view.inputmethod.InputConnection;
import android.widget.TextView;

public final class InputConnectionWrapper extends android.view.inputmethod.InputConnectionWrapper {
    public final TextView textView;

    public InputConnectionWrapper(TextView textView, InputConnection inputConnection) {
        super(inputConnection, false);
        this.textView = textView;
    }
}
