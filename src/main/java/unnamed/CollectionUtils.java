package unnamed;

import java.util.List;

/** Kotlin collection helpers under the names the decompiled callers use. */
public final class CollectionUtils {
  private CollectionUtils() {}

  /** Finishes a list built in a {@link BoundedList} and returns it. */
  public static <E> List<E> build(List<E> builder) {
    return builder;
  }
}
