/*
 * Supplies the Application by casting the value held in the wrapped cyj object on every get call.
 */
package unnamed;

import android.app.Application;

public class ApplicationProvider implements Provider {
    private final cyj holder;

    public ApplicationProvider(cyj reporter) {
        this.holder = reporter;
    }

    @Override
    public final Application get() {
        return (Application) holder.value;
    }
}
