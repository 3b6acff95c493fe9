package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Two classes of the second and first builds under one short name: StateFlowKt ({@code a(value)} is
 * MutableStateFlow(value)) and kotlin.collections.builders.MapBuilder ({@code new dpr(capacity)},
 * {@code C()} is build), as StallWatchdog.kt uses it.
 */
public final class dpr extends LinkedHashMap<Object, Object> {
  public dpr(int capacity) {
    super(capacity);
  }

  public static StateUnion a(Object value) {
    return eco.a(value);
  }

  /** build(). */
  public Map<Object, Object> C() {
    return this;
  }
}
