package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Saves the suspended state of the host factory's selectChannel call in two object slots. On
 * resume it flags the label's sign bit and re-enters selectChannel with itself.
 */
final class StaContinuation extends ContinuationImpl {
  Object L$0;

  Object L$1;

  int label;

  Object result;

  final HttpClientFactory host;

  public StaContinuation(HttpClientFactory httpClientFactory,
      Continuation completion) {
    super(completion);
    this.host = httpClientFactory;
  }

  @Override
  public final Object invokeSuspend(Object insets) {
    this.result = insets;
    this.label |= Integer.MIN_VALUE;
    return this.host.selectChannel(this);
  }
}
