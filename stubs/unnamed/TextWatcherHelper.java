/* Stands in for AndroidX emoji2's EmojiTextWatcher: on or off, it changes no text here. */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class TextWatcherHelper implements TextWatcher {
    public final EditText editText;
    public boolean enabled = true;

    public TextWatcherHelper(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {}
}
