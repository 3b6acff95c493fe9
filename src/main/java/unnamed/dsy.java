package unnamed;

/** kotlin.jvm.internal.Ref.LongRef of the first build: {@code a} is element. */
public final class dsy {
  public long a;

  public dsy(long initial) {
    this.a = initial;
  }
}
