package unnamed;

/** kotlin.jvm.internal.Ref.LongRef of the second build: {@code a} is element. */
public final class dgy {
  public long a;
}
