/* Stands in for AppCompat's ResourceManagerInternal: c loads a drawable. */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class kt {
    public Drawable c(Context context, int id) {
        return context.getDrawable(id);
    }
}
