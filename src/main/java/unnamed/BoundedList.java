package unnamed;

import java.util.ArrayList;

/** A list builder created with an initial capacity (kotlin ListBuilder; dpm is the same class); {@link CollectionUtils#build} finishes it. */
public class BoundedList<E> extends ArrayList<E> {
  public BoundedList(int capacity) {
    super(capacity);
  }
}
