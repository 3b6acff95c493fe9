package unnamed;

/**
 * kotlin.jvm.functions.Function2 under a descriptive name (the suspend lambdas that implement it
 * write the real invoke). DispatchFunction2 also calls a value of this name with an int code and a
 * value: that call is the same invoke.
 */
public interface Continuation2 extends Function2 {
  default Object emit(int code, Object value) {
    return invoke(code, value);
  }
}
