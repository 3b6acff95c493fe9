package unnamed;

import android.content.Context;

/**
 * A flag of the stand-in flag service: it has no server values, so it always returns the default
 * it was created with.
 */
public final class DefaultFlag implements ContextualProvider {
    public final String name;
    private final Object defaultValue;

    public DefaultFlag(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    @Override
    public Object get() {
        return defaultValue;
    }

    @Override
    public Object provide(Context context) {
        return defaultValue;
    }
}
