package unnamed;

/**
 * kotlin.jvm.functions.Function1 under a descriptive name. Its implementers name the call invoke,
 * apply or filter; each writes one, and the defaults hand the other two names on to it.
 */
public interface Predicate extends kotlin.jvm.functions.Function1<Object, Object> {
  @Override
  default Object invoke(Object argument) {
    return apply(argument);
  }

  default Object apply(Object argument) {
    return filter(argument);
  }

  default Object filter(Object argument) {
    return invoke(argument);
  }

  /** invoke with a byte count, as the zip streams report the bytes they move. */
  default void onBytesRead(long count) {
    invoke(count);
  }
}
