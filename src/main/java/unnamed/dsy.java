package unnamed;

/** kotlin.jvm.internal.Ref.IntRef-like holder of the first build: {@code a} is element. */
public final class dsy {
  public int a;

  public dsy(int initial) {
    this.a = initial;
  }
}
