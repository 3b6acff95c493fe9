package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * kotlin.collections.EmptyList (internal in the stdlib) under the same short name: the immutable
 * empty list, as {@code INSTANCE} and {@code EMPTY}. The first build's name {@link dpe} holds it too.
 */
public final class EmptyList extends AbstractList<Object> implements RandomAccess, java.io.Serializable {
  public static final EmptyList INSTANCE = new EmptyList();
  public static final EmptyList EMPTY = INSTANCE;

  private EmptyList() {}

  @Override
  public Object get(int index) {
    throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
  }

  @Override
  public int size() {
    return 0;
  }

  @Override
  public String toString() {
    return "[]";
  }
}
