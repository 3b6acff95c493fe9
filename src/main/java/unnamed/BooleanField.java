package unnamed;

import android.content.Context;

/** A boolean flag of the stand-in flag service: it returns its default. */
public final class BooleanField implements ContextualProvider {
    private final DefaultFlag flag;

    public BooleanField(String packageName, String name, KeyedBytesHolder values, boolean defaultValue) {
        this.flag = new DefaultFlag(name, defaultValue);
    }

    @Override
    public Object get() {
        return flag.get();
    }

    @Override
    public Object provide(Context context) {
        return flag.get();
    }
}
