/* Stands in for Guava's ImmutableList.Builder (add, build). */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

public final class ImmutableListBuilder {
    private final ArrayList elements = new ArrayList();

    public ImmutableListBuilder add(Object element) {
        this.elements.add(Objects.requireNonNull(element));
        return this;
    }

    public ImmutableList build() {
        return new ImmutableList(this.elements.toArray());
    }
}
