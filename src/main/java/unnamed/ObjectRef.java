package unnamed;

/**
 * kotlin.jvm.internal.Ref.ObjectRef under its descriptive name (the int the callers pass is unused);
 * the same class as {@link dsz}, whose {@code a} is the one element field.
 */
public final class ObjectRef extends dsz<Object> {
  public ObjectRef(int unused) {}
}
