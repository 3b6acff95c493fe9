/*
 * Saves the suspended state of the host factory's finish call. On resume it stores the result,
 * flags the label's sign bit, and re-enters finish with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

final class FinishContinuation extends ContinuationImpl {
  int label;

  Object result;

  final HttpClientFactory host;

  public FinishContinuation(HttpClientFactory httpClientFactory,
      Continuation completion) {
    super(completion);
    this.host = httpClientFactory;
  }

  @Override
  public final Object invokeSuspend(Object insets) {
    this.result = insets;
    this.label |= Integer.MIN_VALUE;
    return this.host.finish(null, this);
  }
}
