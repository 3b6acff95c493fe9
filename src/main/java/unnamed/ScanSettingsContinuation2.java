package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Saves the suspended state of the host factory's scanSsid call, including a bssid and a channel
 * reference kept across the suspension. On resume it flags the label's sign bit and re-enters
 * scanSsid with itself.
 */
final class ScanSettingsContinuation2 extends ContinuationImpl {
  Object L$0;

  ObjectRef channelInfo;

  int label;

  Object result;

  String bssid;

  final HttpClientFactory host;

  public ScanSettingsContinuation2(HttpClientFactory httpClientFactory,
      Continuation completion) {
    super(completion);
    this.host = httpClientFactory;
  }

  @Override
  public final Object invokeSuspend(Object insets) {
    this.result = insets;
    this.label |= Integer.MIN_VALUE;
    return this.host.scanSsid(null, this);
  }
}
