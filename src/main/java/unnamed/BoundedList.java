package unnamed;

import java.util.ArrayList;

/** A list builder created with an initial capacity; {@link CollectionUtils#build} finishes it. */
public final class BoundedList<E> extends ArrayList<E> {
  public BoundedList(int capacity) {
    super(capacity);
  }
}
