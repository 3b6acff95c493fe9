package unnamed;

/** kotlin.Pair under the first build's name; the same class as {@link Pair}. */
public final class doj extends Pair {
  public doj(Object first, Object second) {
    super(first, second);
  }
}
