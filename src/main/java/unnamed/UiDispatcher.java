package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

/** The main-thread dispatcher under a descriptive name; {@link HandlerDispatcher} extends it. */
public class UiDispatcher extends Dispatcher {
  public UiDispatcher(CoroutineDispatcher delegate) {
    super(delegate);
  }
}
