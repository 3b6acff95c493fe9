package unnamed;

/** kotlin.jvm.internal.Ref.ObjectRef of the second build; the same class as {@link dsz}. */
public final class dgz extends dsz<Object> {}
