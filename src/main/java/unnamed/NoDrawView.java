/*
 * View that marks itself as not drawing and always reports zero system UI visibility.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class NoDrawView extends View {
    public NoDrawView(Context context) {
        super(context);
        this.setWillNotDraw(true);
    }

    @Override
    public final int getWindowSystemUiVisibility() {
        return 0;
    }
}
