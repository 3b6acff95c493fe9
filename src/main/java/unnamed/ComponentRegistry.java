package unnamed;

import android.content.Context;

/**
 * What the application reads at start besides its components: the lazy set of logging configurations
 * ({@link #factories}) and the application context.
 */
public class ComponentRegistry {
    public final Context context;
    public Object factories;

    public ComponentRegistry(Context context) {
        this.context = context;
    }
}
