/* Stands in for AndroidX emoji2's EmojiEditableFactory: the platform's factory. */
package unnamed;

import android.text.Editable;

public final class EditableFactories {
    public static Editable.Factory get() {
        return Editable.Factory.getInstance();
    }
}
