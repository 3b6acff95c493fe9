package unnamed;

/** kotlin.ResultKt under the same short name. */
public final class ResultKt {
  private ResultKt() {}

  public static void throwOnFailure(Object result) {
    Results.throwOnFailure(result);
  }
}
