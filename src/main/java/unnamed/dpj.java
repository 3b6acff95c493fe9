package unnamed;

import kotlinx.coroutines.flow.SharingCommand;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.Flow;

/** kotlinx.coroutines.flow.SharingStarted of the second build: it hands on to the real policy it holds. */
public final class dpj implements SharingStarted {
  final SharingStarted delegate;

  dpj(SharingStarted delegate) {
    this.delegate = delegate;
  }

  @Override
  public Flow<SharingCommand> command(StateFlow<Integer> subscriptionCount) {
    return delegate.command(subscriptionCount);
  }

  @Override
  public String toString() {
    return delegate.toString();
  }
}
