package unnamed;

/** kotlin.jvm.internal.Ref.ObjectRef of the first build: {@code a} is element. */
public class dsz<T> {
  public T a;

  public dsz() {}

  public dsz(int unused) {}
}
