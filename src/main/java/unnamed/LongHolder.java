package unnamed;

/** kotlin.jvm.internal.Ref.LongRef under a descriptive name: a long a lambda can change. */
public final class LongHolder {
  public long value;

  public LongHolder(long value) {
    this.value = value;
  }
}
