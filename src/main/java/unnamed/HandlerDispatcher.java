package unnamed;

import android.os.Handler;
import kotlinx.coroutines.android.HandlerDispatcherKt;

/**
 * kotlinx.coroutines.android.HandlerContext (its constructor is private, so this hands on to
 * HandlerDispatcherKt.from). {@code immediate} picks the real dispatcher's immediate variant.
 */
public class HandlerDispatcher extends UiDispatcher {
  public HandlerDispatcher(Handler handler, String name, boolean immediate) {
    super(immediate ? HandlerDispatcherKt.from(handler, name).getImmediate() : HandlerDispatcherKt.from(handler, name));
  }
}
