package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Saves the suspended state of the host factory's transfer call, including a best-channel info
 * kept across suspension. On resume it flags the label's sign bit and re-enters transfer.
 */
final class TransferContinuation extends ContinuationImpl {
  int label;
  Object result;
  WifiStaInfo bestChannel;
  final HttpClientFactory host;

  public TransferContinuation(HttpClientFactory httpClientFactory, Continuation completion) {
    super(completion);
    this.host = httpClientFactory;
  }

  @Override
  public final Object invokeSuspend(Object recycle) {
    this.result = recycle;
    this.label |= 0x80000000;
    return this.host.transfer(null, this);
  }
}
