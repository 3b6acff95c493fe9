package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stands in for Guava's ImmutableList.Builder. Only the members called. */
public final class ItemListBuilder {
  private final List<Object> items = new ArrayList<>();

  public ItemListBuilder(byte[] unused) {}

  public ItemListBuilder add(Object item) {
    items.add(item);
    return this;
  }

  public List build() {
    return Collections.unmodifiableList(new ArrayList<>(items));
  }
}
