package unnamed;

import android.content.Context;

/** {@link ComponentRegistry} under the short name the injector builds. */
public final class cuw extends ComponentRegistry {
    public cuw(Context context) {
        super(context);
    }
}
