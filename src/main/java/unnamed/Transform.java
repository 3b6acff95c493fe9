package unnamed;

/**
 * kotlin.jvm.functions.Function1 (the app's Function1) under the name ConvertingFunction implements;
 * its implementers write apply.
 */
public interface Transform extends Function1 {
  Object apply(Object argument);

  @Override
  default Object invoke(Object argument) {
    return apply(argument);
  }
}
