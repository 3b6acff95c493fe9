package unnamed;

/** kotlin.jvm.internal.Ref.IntRef under its descriptive name: {@code count} is element. */
public class ScanCounter {
  public int count;
}
