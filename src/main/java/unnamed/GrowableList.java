package unnamed;

import java.util.ArrayList;

/** A kotlin.collections ArrayList made through its default-arguments constructor (the marker is unused). */
public final class GrowableList extends ArrayList {
  public GrowableList(Object defaultConstructorMarker) {
    super();
  }
}
