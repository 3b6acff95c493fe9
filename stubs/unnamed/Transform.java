/* Stands in for Guava's Function as ConvertingFunction names it: apply is the function (see {@link Predicate}); it is
   also the app's Function1, as SuspendTask's keystore loader takes it. */
package unnamed;

public interface Transform extends Predicate, Function1 {
  @Override
  default Object invoke(Object argument) {
    return apply(argument);
  }
}
