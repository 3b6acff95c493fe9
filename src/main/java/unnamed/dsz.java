package unnamed;

/** kotlin.jvm.internal.Ref.ObjectRef of the first build: {@code a} is element. */
public class dsz {
  public Object a;

  public dsz() {}

  public dsz(int unused) {}
}
