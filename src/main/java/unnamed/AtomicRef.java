package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * atomicfu AtomicRef under its descriptive name. The callers read and write {@code value}
 * directly, which the real class keeps private, so this own class holds a public volatile field.
 */
public class AtomicRef {
  private static final AtomicReferenceFieldUpdater<AtomicRef, Object> VALUE =
      AtomicReferenceFieldUpdater.newUpdater(AtomicRef.class, Object.class, "value");

  public volatile Object value;

  public AtomicRef(Object initial) {
    this.value = initial;
  }

  public Object getValue() {
    return value;
  }

  public void setValue(Object newValue) {
    this.value = newValue;
  }

  public boolean compareAndSet(Object expect, Object update) {
    return VALUE.compareAndSet(this, expect, update);
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }
}
