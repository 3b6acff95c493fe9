/*
 * Saves the suspended state of the host factory's scanChannels call. On resume it stores the
 * result, sets the label's sign bit so the call is recognised as a resume, and re-enters
 * scanChannels with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

final class ChannelSelectContinuation extends ContinuationImpl {
  Object L$0;

  Integer I$0;

  int label;

  Object result;

  final HttpClientFactory host;

  public ChannelSelectContinuation(HttpClientFactory httpClientFactory,
      Continuation completion) {
    super(completion);
    this.host = httpClientFactory;
  }

  @Override
  public final Object invokeSuspend(Object insets) {
    this.result = insets;
    this.label |= Integer.MIN_VALUE;
    return this.host.scanChannels(0, null, null, this);
  }
}
