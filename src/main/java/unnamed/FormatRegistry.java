package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** The probe class of each container; each has a static {@code int probe(ByteBuffer)}. */
public final class FormatRegistry {
  public static final Map READERS;

  static {
    Map<ContainerFormat, Class<?>> readers = new LinkedHashMap<>();
    readers.put(ContainerFormat.MP4, BoxProbe.class);
    readers.put(ContainerFormat.WEBP, RiffWebpProbe.class);
    READERS = Collections.unmodifiableMap(readers);
  }

  private FormatRegistry() {}
}
