package unnamed;

import java.util.Map;

/** kotlin.collections.EmptyMap of the first build: {@code a} is the empty map. */
public final class dpf {
  public static final Map a = kotlin.collections.MapsKt.emptyMap();

  private dpf() {}
}
