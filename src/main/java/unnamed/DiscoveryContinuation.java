/*
 * Saves the suspended state of the host factory's discover call. On resume it stores the result,
 * flags the label's sign bit as a resume, and re-enters discover with null arguments and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

final class DiscoveryContinuation extends ContinuationImpl {
  Integer I$0;

  int label;

  Object result;

  final HttpClientFactory host;

  public DiscoveryContinuation(HttpClientFactory httpClientFactory,
      Continuation completion) {
    super(completion);
    this.host = httpClientFactory;
  }

  @Override
  public final Object invokeSuspend(Object insets) {
    this.result = insets;
    this.label |= Integer.MIN_VALUE;
    return this.host.discover(null, null, this);
  }
}
