package unnamed;

import kotlin.jvm.functions.Function1;

/** The next-value function of a sequence of regex matches: each match gives the one after it. */
public final class NextMatch implements Function1<Object, Object> {
  public static final NextMatch INSTANCE = new NextMatch();

  private NextMatch() {}

  @Override
  public Object invoke(Object match) {
    return ((RegexMatch) match).next();
  }
}
