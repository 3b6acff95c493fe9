/*
 * Saves the suspended state of the host factory's receive call. On resume it stores the result,
 * flags the label's sign bit, and re-enters receive with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

final class ReceiveContinuation extends ContinuationImpl {
  int label;

  Object result;

  final HttpClientFactory host;

  public ReceiveContinuation(HttpClientFactory httpClientFactory,
      Continuation completion) {
    super(completion);
    this.host = httpClientFactory;
  }

  @Override
  public final Object invokeSuspend(Object insets) {
    this.result = insets;
    this.label |= Integer.MIN_VALUE;
    return this.host.receive(null, this);
  }
}
