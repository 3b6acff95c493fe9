/*
 * Supplies a new container picked by the integer selector: 0 an ArrayList, 1 a LinkedList, 2 an
 * ImmutableListBuilder sized 4, 3 a CollectionBuilder, 4 an AdvertiserSession, and any other value
 * whatever FallbackFactory.create returns.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.function.Supplier;

public final class CollectionSupplier
        implements Supplier {

    private final int kind;

    public CollectionSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            default:
                return FallbackFactory.create();
            case 0:
                return new ArrayList();
            case 1:
                return new LinkedList();
            case 2:
                return new ImmutableListBuilder(4);
            case 3:
                return new CollectionBuilder();
            // Selector 4 has no return in the switch, so it falls out of it to the
            // AdvertiserSession creation below.
            case 4:
        }
        Object object = IntervalSet.EMPTY;
        return new AdvertiserSession((char[]) null);
    }
}
