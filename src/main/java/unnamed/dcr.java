package unnamed;

/** kotlin.Unit under the other build's name; the same object as {@link doq#a}. */
public interface dcr extends doq {
  dcr a = Unit.INSTANCE;
}
