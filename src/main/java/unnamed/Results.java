package unnamed;

import kotlin.ResultKt;

/**
 * kotlin.ResultKt: the raw result a frame is resumed with is either a value or a
 * kotlin.Result.Failure. Every facade alias of throwOnFailure and createFailure hands on here.
 */
final class Results {
  private Results() {}

  static void throwOnFailure(Object result) {
    ResultKt.throwOnFailure(result);
  }

  static Object createFailure(Throwable exception) {
    return ResultKt.createFailure(exception);
  }
}
