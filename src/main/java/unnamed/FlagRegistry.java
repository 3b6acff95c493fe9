package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

/** The flags of one factory, created on first use and kept by index. */
public final class FlagRegistry {
    /** The flag fields of the app's package; the stand-in flag service stores no values, so each field returns its default. */
    public static final ComponentWrapper source =
        new ComponentWrapper((Object) "com.google.android.mosey", (Object) new KeyedBytesHolder());

    private final FlagFactory factory;
    private final AtomicReferenceArray<Flag> flags;

    public FlagRegistry(FlagFactory factory, int size) {
        this.factory = factory;
        this.flags = new AtomicReferenceArray<>(size);
    }

    public final Flag longFlag(int index, String name, long defaultValue) {
        Flag flag = flags.get(index);
        if (flag == null) {
            flags.compareAndSet(index, null, factory.createLongFlag(name, defaultValue));
            flag = flags.get(index);
        }
        return flag;
    }

    public final Flag booleanFlag(int index, String name, boolean defaultValue) {
        Flag flag = flags.get(index);
        if (flag == null) {
            flags.compareAndSet(index, null, factory.createBooleanFlag(name, defaultValue));
            flag = flags.get(index);
        }
        return flag;
    }
}
