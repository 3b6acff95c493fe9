package unnamed;

import android.content.Context;

/**
 * A flag or setting value, read under the several names its callers use. An implementation gives
 * {@link #get()} or {@link #getValues()}; the other reads hand on to it.
 */
public interface Flag {
    default Object get() {
        return getValues();
    }

    default Object getValues() {
        return get();
    }

    /** The value for a context; the stand-in flag service has one value for all. */
    default Object get(Context context) {
        return get();
    }

    default Object getResult() {
        return get();
    }
}
