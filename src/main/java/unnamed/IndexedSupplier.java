package unnamed;

import java.util.LinkedHashSet;
import java.util.function.Supplier;

import kotlin.jvm.functions.Function0;

/** Suppliers merged into one class; the index picks which one this is. */
public final class IndexedSupplier implements Supplier<Object>, Function0<Object> {
    private final int index;

    public IndexedSupplier(int index) {
        this.index = index;
    }

    @Override
    public Object get() {
        switch (index) {
            case 13:
                // The set a flag configuration collects its counter names into.
                return new LinkedHashSet<String>();
            default:
                throw new IllegalArgumentException("No supplier " + index);
        }
    }

    @Override
    public Object invoke() {
        return get();
    }
}
