package unnamed;

/** kotlin.collections.EmptyList of the first build: {@code a_2} is the empty list. */
public final class dpe {
  public static final EmptyList a_2 = EmptyList.INSTANCE;

  private dpe() {}
}
