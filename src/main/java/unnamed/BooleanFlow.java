package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * atomicfu AtomicBoolean under a descriptive name. {@code compareAndSet(expect)} is the call as the
 * decompiled code has it: it flips the flag from {@code expect} (ControllerContext's close passes
 * it once).
 */
public class BooleanFlow {
  private final AtomicBoolean flag;

  public BooleanFlow(boolean initial) {
    this.flag = new AtomicBoolean(initial);
  }

  public boolean getValue() {
    return flag.get();
  }

  public void setValue(boolean newValue) {
    flag.set(newValue);
  }

  public boolean compareAndSet(boolean expect) {
    return flag.compareAndSet(expect, !expect);
  }

  public boolean compareAndSet(boolean expect, boolean update) {
    return flag.compareAndSet(expect, update);
  }

  @Override
  public String toString() {
    return String.valueOf(flag.get());
  }
}
