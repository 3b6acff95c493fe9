package unnamed;

import android.content.Context;
import android.util.Base64;

/** A flag whose default is given base64-encoded and read with its options: it returns that default. */
public final class ChoiceField implements ContextualProvider {
    private final DefaultFlag flag;

    public ChoiceField(String packageName, String name, KeyedBytesHolder values, ChoiceOptions options, String defaultValue) {
        this.flag = new DefaultFlag(name, options.parse(Base64.decode(defaultValue, Base64.DEFAULT)));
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
