package unnamed;

/** kotlin.jvm.internal.Ref.ObjectRef under its descriptive name (the int the callers pass is unused). */
public final class ObjectRef {
  public Object element;

  public ObjectRef(int unused) {}
}
