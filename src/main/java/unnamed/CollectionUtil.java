package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** The collection helpers of {@link CollectionUtils} (kotlin.collections) that callers reach under this name. */
public final class CollectionUtil {
  private CollectionUtil() {}

  public static List toList(Iterable iterable) {
    return CollectionsKt.toList(iterable);
  }

  public static int sizeOrDefault(Iterable iterable) {
    return CollectionUtils.sizeOrDefault(iterable);
  }
}
