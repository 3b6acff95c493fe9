package unnamed;

/** kotlin.collections.builders.ListBuilder of the first build; the same class as {@link BoundedList}. */
public final class dpm extends BoundedList<Object> {
  public dpm(int capacity) {
    super(capacity);
  }
}
