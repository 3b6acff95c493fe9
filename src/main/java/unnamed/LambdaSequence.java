package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * kotlin.sequences.generateSequence(seedFunction, nextFunction) under a descriptive name (kind 1, the
 * only one called): each iteration takes the seed's value, then each next value, up to the first null.
 */
public final class LambdaSequence implements Sequence<Object> {
  private final Function0 seedFunction;
  private final Function1 nextFunction;

  public LambdaSequence(Function0 seedFunction, Function1 nextFunction, int kind) {
    this.seedFunction = seedFunction;
    this.nextFunction = nextFunction;
  }

  @Override
  public Iterator<Object> iterator() {
    Object seed = seedFunction.invoke();
    return SequencesKt.generateSequence(seed, (Function1<Object, Object>) nextFunction).iterator();
  }
}
