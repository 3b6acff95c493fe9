/* Stands in for AndroidX appcompat's AppCompatImageButton, over the platform ImageButton. */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class ha extends ImageButton {
    public ha(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
