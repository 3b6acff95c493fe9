package unnamed;

import android.content.Context;

/** A long flag of the stand-in flag service: it returns its default. */
public final class LongField implements ContextualProvider {
    private final DefaultFlag flag;

    public LongField(String packageName, String name, KeyedBytesHolder values, long defaultValue) {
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
